/*
 * Base for form bindings that carry email and password values. It stores the toolbar view, holds
 * the two strings a subclass reads in its binding pass, and declares the setters the subclass
 * implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.auth.dialogs.ChangePasswordDialogs;

/**
 * Abstract base for ResetPasswordBinding. Of the views passed in, only the toolbar is kept; a subclass
 * must store any other view it needs.
 */
public abstract class ToolbarFormBinding extends ViewDataBinding {

    /**
     * Both start null. ResetPasswordBinding's setters and watchers write them, so each holds the
     * last value set or typed.
     */
    public String email;
    public String password;
    public final Toolbar toolbar;

    public ToolbarFormBinding(Object component, View root, int localFieldCount, AppCompatButton aAppCompatButton, NestedScrollView aNestedScrollView, Toolbar aToolbar, AppCompatTextView aAppCompatTextView, AppCompatTextView aAppCompatTextView3, TextInputLayout aTextInputLayout, TextInputLayout aTextInputLayout2) {
        super(component, root, localFieldCount);
        toolbar = aToolbar;
    }

    public abstract void setViewModel(ChangePasswordDialogs viewModel);

    public abstract void setEmail(String email);

    public abstract void setPassword(String password);
}
