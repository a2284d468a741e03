/*
 * Binds a selectable row. mapBindings fills a 3-slot array with the RelativeLayout root at 0, a
 * text view at 1 and a CheckBox at 2, and passes them in that order to TermsBaseBinding. The
 * constructor then clears the inherited rootLayout's tag and stores this binding on the root. It
 * follows the same flag cycle as the other bindings: the flag is set to 1, a rebind is requested,
 * and executeBindings clears it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.shop.ini.R;

public class SelectedItemBinding extends TermsBaseBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    static
    {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rowLabelValue, 1);
        viewIdMap.put(R.id.selectedItem, 2);
    }

    public SelectedItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Takes the views mapped once from the layout
    private SelectedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow viewIdMap: 0 is the root, 1 is rowLabelValue and 2 is selectedItem.
        // Changing an id's slot means changing its cast here too.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
                , (CheckBox) bindings[2]
        );
        // rootLayout comes from the base class, so this line relies on the super call having
        // assigned it.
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
