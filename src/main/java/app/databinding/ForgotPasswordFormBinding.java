/*
 * Concrete binding for the forgot-password layout that keeps passwordInput and mPassword in
 * two-way sync. setPassword stores the value, sets a dirty bit and requests a rebind.
 * executeBindings then copies and clears the flags under the lock and writes mPassword into the
 * input. On the first pass only, it also attaches a text watcher whose listener feeds typed text
 * back through setPassword. The flag word is the state shared by the setter, the listener and the
 * binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;

import app.auth.dialogs.ForgotPasswordDialogs;

public class ForgotPasswordFormBinding extends ForgotPasswordBinding {


    // View ids mapped to their index in the bindings array.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 is the password input; neither is in this map, and the
        // constructor clears both their tags after mapping. The map fills slots 2 to 10, so 11
        // slots are requested.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_forgot_password, 3);
        sViewsWithIds.put(R.id.tv_give_details, 4);
        sViewsWithIds.put(R.id.textInputLayout, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
        sViewsWithIds.put(R.id.forget_pass_type, 7);
        sViewsWithIds.put(R.id.email_rb, 8);
        sViewsWithIds.put(R.id.phone_rb, 9);
        sViewsWithIds.put(R.id.tv_sign_in, 10);
    }

    // Writes text typed into the input back to the bound value.
    public InverseBindingListener passwordInputandroidTextAttrChanged = () -> {
            // This calls setPassword, which sets bit 0x4, so the next c() pass sends the same text
            // through TextViewBindingAdapter.setText.
            String inputText = TextViewBindingAdapter.getTextString(passwordInput);
            String previousPassword = ForgotPasswordFormBinding.this.mPassword;
            if(ForgotPasswordFormBinding.this != null) {
                ForgotPasswordFormBinding.this.setPassword(inputText);
            }
        };
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public ForgotPasswordFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ForgotPasswordFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[6], (RadioButton) bindings[8], (TextInputEditText) bindings[1], (RadioGroup) bindings[7], (RadioButton) bindings[9], (TextInputLayout) bindings[5], (Toolbar) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[10]);
        this.passwordInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x8 marks the first pass. The listener goes to TextViewBindingAdapter.setTextWatcher only then, and the text
            // is written too, since 0xc includes 0x8.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Applies pending changes to the views.
    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // marks bits for the next pass, and no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String password = this.mPassword;
        // The mask 0xc combines 0x4 from setPassword with 0x8 from the first pass. For example,
        // flags 0x4 give 0x4 & 0xc = 0x4, so a new password is written without adding the watcher
        // again.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(passwordInput, password);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The three nulls leave the before, on and after text-change callbacks empty, so the
            // inverse listener is the only code told about edits.
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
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
    public void setPassword(java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            // OR-ing keeps bits that are already pending, such as 0x8 before the first pass has
            // run.
            dirtyFlags |= 0x4L;
        }
        // Property id 8 tells registered property callbacks that the password changed;
        // requestRebind then schedules executeBindings instead of running it now.
        notifyPropertyChanged(8);
        requestRebind();
    }

    
    @Override
    public void setForm(ForgotPasswordDialogs Form) {

    }

}
