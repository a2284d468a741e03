/*
 * Abstract binding base for a layout with one ImageView; subclasses must implement setImageItem to
 * accept an AppStartPresenter, as SplashBinding does.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.deeplink.AppStartPresenter;

public abstract class ImageItemBaseBinding extends ViewDataBinding {
  public ImageItemBaseBinding(Object component, View root, int localFieldCount, ImageView ivSplash) {
    super(component, root, localFieldCount);
  }

  public abstract void setImageItem(AppStartPresenter viewModel);
}
