/*
 * Binds a layout holding a TouchImageView and a placeholder ImageView, with no bound variables.
 * The public constructor maps views into a three-slot array (root at 0, slider at 1, placeholder
 * at 2). The private constructor casts them in the order SliderBaseBinding expects: placeholder
 * first, then slider.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.shop.ini.R;
import com.shop.ini.utils.TouchImageView;

public class SliderBinding extends SliderBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.IMG_SLIDER, 1);
        viewIds.put(R.id.IMG_PLACEHOLDER, 2);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1;

    /**
     * @param component for handling binding component
     * @param root of our view
     */
    public SliderBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIds));
    }

    private SliderBinding(DataBindingComponent component, View root, Object[] mBindings) {
        super(component, root, 0,
                (ImageView) mBindings[2],
                (TouchImageView) mBindings[1]
        );
        this.rootLayout = (RelativeLayout) mBindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // A nonzero flag set before requestRebind keeps hasPendingBindings true until the
        // scheduled pass runs executeBindings, which only zeroes it.
        synchronized (this) {
            dirtyFlags = 1;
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
}
