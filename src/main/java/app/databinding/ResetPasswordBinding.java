/*
 * Binds the email and password strings held in ToolbarFormBinding two-way to emailField and
 * passwordField. Each setter stores its value, sets a dirty bit under the instance lock and
 * requests a rebind. executeBindings then takes and clears the bits and writes text only to the
 * fields whose mask matches. The two InverseBindingListeners are attached on the first pass, and
 * they feed every edit back through the setters so the view and the value stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;

import app.auth.dialogs.ChangePasswordDialogs;

public class ResetPasswordBinding extends ToolbarFormBinding {

    /**
     * Slots 3–9 of a 10-slot mBindings. Slots 0–2 (root, email field and password field) are read
     * by position.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.sv, 4);
        viewIds.put(R.id.tv_welcome, 5);
        viewIds.put(R.id.tv_sign_in_to_continue, 6);
        viewIds.put(R.id.txt_input_email, 7);
        viewIds.put(R.id.txt_input_password, 8);
        viewIds.put(R.id.btn_submit, 9);
    }

    public final ConstraintLayout rootLayout;
    public final TextInputEditText emailField;
    public final TextInputEditText passwordField;
    /**
     * All bits are set until the constructor replaces this with 8, the initial-bind bit.
     */
    public long dirtyFlags = -1;

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 10 must cover 9, the highest index in viewIds. mapBindings fills the
        // array that the private constructor then casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] mBindings) {
        // The casts follow ToolbarFormBinding's parameter order, which takes slot 6 before slot 5.
        // Passing zero local fields means no observable is tracked.
        super(bindingComponent, root, 0,
                (AppCompatButton) mBindings[9],
                (NestedScrollView) mBindings[4],
                (Toolbar) mBindings[3],
                (AppCompatTextView) mBindings[6],
                (AppCompatTextView) mBindings[5],
                (TextInputLayout) mBindings[7],
                (TextInputLayout) mBindings[8]

        );
        this.rootLayout = (ConstraintLayout) mBindings[0];
        this.rootLayout.setTag(null);
        this.emailField = (TextInputEditText) mBindings[1];
        this.emailField.setTag(null);
        this.passwordField = (TextInputEditText) mBindings[2];
        this.passwordField.setTag(null);

        // Tagging the root with this binding lets ViewDataBinding look the binding up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Bit 8 is part of both masks in executeBindings, so the first pass writes both fields and
        // attaches the watchers.
        synchronized (this) {
            dirtyFlags = 8;
        }
        // requestRebind schedules executeBindings rather than running the binding pass inline
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. That includes the 8 left by the constructor, which
            // stays set until the first pass clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 4, and 4 & 12 selects emailField on the next pass.
     */
    @Override
    public void setEmail(String emailAddress) {
        this.email = emailAddress;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void setViewModel(ChangePasswordDialogs accountViewModel) {}

    /**
     * Sets bit 2, and 2 & 10 selects passwordField on the next pass.
     */
    @Override
    public void setPassword(String passwordAddress) {
        this.password = passwordAddress;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Stores passwordField's text through setPassword, which marks it for write-back.
     */
    public InverseBindingListener passwordWatcher =new InverseBindingListener() {
        @Override
        public void onChange() {
            // Once the watcher is attached, onChange runs for each text change and reads the
            // current text as a String.
            String querySplit = TextViewBindingAdapter.getTextString(passwordField);
            String accountName = password;

            if (ResetPasswordBinding.this != null  ){
                ResetPasswordBinding.this.setPassword(querySplit);
            }
        }
    };

    /**
     * This is the email counterpart of passwordWatcher: each edit of emailField reaches setEmail,
     * which sets bit 4.
     */
    public InverseBindingListener emailWatcher =new InverseBindingListener() {
        @Override
        public void onChange() {
            String beforeTextChanged = TextViewBindingAdapter.getTextString(emailField);
            String charSequence = email;

            if (ResetPasswordBinding.this != null ) {
                ResetPasswordBinding.this.setEmail(beforeTextChanged);
            }
        }
    };

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // bits for the next pass, instead of having them cleared here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        String passwordAddress = ResetPasswordBinding.this.password;
        String emailAddress = ResetPasswordBinding.this.email;

        // 10 is bits 2 and 8, and 12 is bits 4 and 8. With flags 6, after both setters, both masks
        // are nonzero, so both fields get their text and no watcher is added.
        long passwordBind = dirtyFlags & 10;
        long emailBind = dirtyFlags & 12;

        if (emailBind != 0) {
            TextViewBindingAdapter.setText(emailField, emailAddress);
        }

        // Watchers are attached only under bit 8, which only the constructor sets.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(emailField, null, null , null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(passwordField, null, null , null, passwordWatcher);
        }

        // Email text is written before the watchers are attached and password text after them. So
        // on the first pass, only the password write happens with its watcher already in place.
        if (passwordBind != 0) {
            TextViewBindingAdapter.setText(passwordField, passwordAddress);
        }
    }



}
