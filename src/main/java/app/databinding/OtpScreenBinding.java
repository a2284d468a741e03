/*
 * Concrete binding for the OTP layout that only wires views. Its constructor maps the tree into
 * eight slots, passes slots 1 to 7 to OtpBinding by position, tags the root with this binding and
 * requests a first pass. No value is bound, so executeBindings only clears the dirty flags, and
 * hasPendingBindings reports true until that first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.shop.ini.R;
import com.shop.ini.utils.otpCustomView.OtpView;

import app.auth.dialogs.OtpDialogHelper;

public class OtpScreenBinding extends OtpBinding {

    // View ids mapped to their index in the bindings array.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_forgot_password, 2);
        sViewsWithIds.put(R.id.tv_give_details, 3);
        sViewsWithIds.put(R.id.textInputLayout, 4);
        sViewsWithIds.put(R.id.otpView, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
        // Slot 0 is the root constraint layout; these seven ids fill slots 1 to 7, and the 8
        // passed to mapBindings covers all of them.
        sViewsWithIds.put(R.id.tv_sign_in, 7);
    }

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public OtpScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private OtpScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the id map: for example, slot 5 is cast to OtpView, and slot
        // 4, the textInputLayout id, is cast to LinearLayout.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[6], (OtpView) bindings[5], (LinearLayout) bindings[4], (Toolbar) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public void setViewModel(OtpDialogHelper viewModel) {

    }

}
