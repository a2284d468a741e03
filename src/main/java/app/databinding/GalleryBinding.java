/*
 * Binds the gallery layout, which has no bound variables. The public constructor has mapBindings
 * fill a five-slot array, with the root at slot 0 and the four id-mapped views at slots 1–4. The
 * private constructor casts them in the order GalleryBaseBinding expects. Construction marks the
 * binding dirty and requests a rebind, so hasPendingBindings reports true until executeBindings
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.shop.ini.R;
import com.shop.ini.utils.ExtendedViewPager;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;

public class GalleryBinding extends GalleryBaseBinding {

   public static final SparseIntArray viewIds;

    static {
        // Each id names the slot its view takes in the array from mapBindings; slot 0 is kept for
        // the root, which is why the array size passed is 5.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.backFromImageGallery, 1);
        viewIds.put(R.id.parentImage, 2);
        viewIds.put(R.id.pager, 3);
        viewIds.put(R.id.indicator, 4);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1;

    /**
     * @param component for handling binding component
     * @param root of our view
     */
    public GalleryBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIds));
    }

    private GalleryBinding(DataBindingComponent component, View root, Object[] mBindings) {
        super(component, root, 0,
                (ImageView) mBindings[1],
                (BubblePageIndicator) mBindings[4],
                (ExtendedViewPager) mBindings[3],
                (RelativeLayout) mBindings[2]
        );
        this.rootLayout = (RelativeLayout) mBindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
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

    /**
     * No view depends on a variable here, so a pass only clears the flag that construction set.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
