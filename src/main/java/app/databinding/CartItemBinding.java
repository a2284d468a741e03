/*
 * Binds the cart row layout. A static table maps 23 view ids to slots 1 to 23. The public
 * constructor has ViewDataBinding.mapBindings walk the root view and fill a 24-slot array, with
 * slot 0 holding the root. The private constructor casts those slots into the base class's
 * parameters, tags the root with this binding, marks one pending binding and requests a rebind.
 * executeBindings binds no data and only clears the flag, and hasPendingBindings reports it; both
 * lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.shop.ini.R;
import com.shop.ini.utils.ProportionalImageView;

public class CartItemBinding extends CartItemBaseBinding {

    /**
     * Values are indexes into the array mapBindings returns. They must stay unique and below the
     * 24 passed to mapBindings, because the casts in the private constructor read those exact
     * slots.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Bit set of pending bindings. -1 sets every bit until the constructor narrows it to 1, and
     * executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    static
    {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cartframeParent, 1);
        viewIdMap.put(R.id.rlList, 2);
        viewIdMap.put(R.id.llImg, 3);
        viewIdMap.put(R.id.cartProdImg, 4);
        viewIdMap.put(R.id.tagFlCart, 5);
        viewIdMap.put(R.id.prodTagIvCart, 6);
        viewIdMap.put(R.id.prodtagTvCart, 7);
        viewIdMap.put(R.id.productTitle, 8);
        viewIdMap.put(R.id.productSKU, 9);
        viewIdMap.put(R.id.productVariant, 10);
        viewIdMap.put(R.id.rlQuantityUpdate, 11);
        viewIdMap.put(R.id.tvCount, 12);
        viewIdMap.put(R.id.cart_dropdown, 13);
        viewIdMap.put(R.id.tv_out_of_stock, 14);
        viewIdMap.put(R.id.productPrice, 15);
        viewIdMap.put(R.id.cardTestId, 16);
        viewIdMap.put(R.id.tvPaymentType, 17);
        viewIdMap.put(R.id.view11, 18);
        viewIdMap.put(R.id.bottomLayout, 19);
        viewIdMap.put(R.id.llUserCart, 20);
        viewIdMap.put(R.id.rlRemoveCart, 21);
        viewIdMap.put(R.id.rlWishlist, 22);
        viewIdMap.put(R.id.rlRemoveGuestCart, 23);
    }

    public CartItemBinding(DataBindingComponent bindingComponent, View root) {
        // 24 is the array length: the root in slot 0 plus the 23 mapped ids. null means no include
        // layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIdMap));
    }

    // Takes the views mapped once from the layout
    private CartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // bottomLayout comes first and takes slot 19, and rootLayout takes slot 0, the root
        // itself. A wrong pairing fails with ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[19]
                , (TextView) bindings[16]
                , (ImageView) bindings[13]
                , (ProportionalImageView) bindings[4]
                , (FrameLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[20]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[15]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[22]
                , (FrameLayout) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[17]
                , (View) bindings[18]
        );
        // Clears the root's plain tag. The binding itself is stored under the separate
        // R.id.dataBinding key on the next line, so the two do not collide.
        this.rootLayout.setTag((Object)null);
        // Lets code that holds only the root view get this binding back through this keyed tag.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            // Sets a single pending bit, so hasPendingBindings returns true until the scheduled
            // rebind runs.
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings, which resets dirtyFlags and ends the pending state.
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so running the bindings only clears the flags.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {

            // Returns true after construction (flags 1) and false after the first executeBindings
            // (flags 0).
            return this.dirtyFlags != 0;
        }
    }
}
