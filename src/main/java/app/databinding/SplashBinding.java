/*
 * Binds the splash layout: mapBindings fills a two-slot array with the root at 0 and the
 * sdv_splash ImageView at 1, which goes to ImageItemBaseBinding. Construction flags a pending bind
 * (value 2), and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.shop.ini.R;

import app.deeplink.AppStartPresenter;

public class SplashBinding extends ImageItemBaseBinding {

  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.sdv_splash, 1);
  }

  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1;

  public SplashBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] mBindings) {
    super(bindingComponent, root, 0,
        (ImageView) mBindings[1]
    );
    this.rootLayout = (RelativeLayout) mBindings[0];
    this.rootLayout.setTag(null);

    // Tagging the root with this binding lets data binding look the binding up again from the
    // view.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Accepts the presenter without storing it or flagging a rebind.
   */
  @Override
  public void setImageItem(AppStartPresenter viewModel) {}
}
