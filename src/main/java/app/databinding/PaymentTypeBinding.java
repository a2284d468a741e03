/*
 * Binds a payment option row whose only mapped child is a RadioButton. mapBindings fills a 2-slot
 * array with the LinearLayout root at 0 and the button at 1. The button goes to
 * RadioButtonBaseBinding, and this class keeps the root itself. After tagging the root with this
 * binding, it sets one dirty flag and requests a rebind, which only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.shop.ini.R;

public class PaymentTypeBinding extends RadioButtonBaseBinding {

    public static final SparseIntArray viewIdMap;

    /**
     * Kept in this class because the base class declares no root field.
     */
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static
    {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.radioPaymentType, 1);
    }

    public PaymentTypeBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root plus the single mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    // Takes the views mapped once from the layout
    private PaymentTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RadioButton) bindings[1]
        );
        // Slot 0 of the mapBindings array is the root view passed in, so this cast needs the
        // layout's root to be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }
}
