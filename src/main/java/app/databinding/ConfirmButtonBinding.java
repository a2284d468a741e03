/*
 * Binds a layout made of a root constraint layout and one button onto the ButtonBinding base. The
 * public constructor maps the inflated tree into a two-slot array. The private constructor takes
 * the root and button from that array, tags the root with this binding and requests a first pass.
 * That pass, and any later one, only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.shop.ini.R;

import m.q.a.dashboard.presenter.ViewPresenter;

public class ConfirmButtonBinding extends ButtonBinding {

    // View ids mapped to their index in the bindings array.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the button id takes slot 1; mapBindings is told there are
        // 2 slots in all.
        sViewsWithIds.put(R.id.button2, 1);
    }

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public ConfirmButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ConfirmButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root view with this binding lets the data binding library get this object
        // back from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Applies pending changes; this layout binds nothing, so it only clears the flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    // Reports whether changes are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    @Override
    public void setItem(ViewPresenter Item) {

    }

}
