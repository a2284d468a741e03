/*
 * Runs the reset-password screen: it inflates activity_reset_password through data binding,
 * creates a ChangePasswordDialogs presenter bound as the view model, starts the email and password
 * fields empty, and attaches the submit and toolbar navigation listeners. The Back key is
 * disabled. binding and presenter are set in onCreate, and their getters throw if read earlier.
 */
package com.shop.ini.forgotpassword;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.snackbar.Snackbar;
import com.shop.ini.R;
import com.shop.ini.brandlist.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.databinding.ToolbarFormBinding;
import app.shop.core.password.ResetNavigationListener;
import app.shop.core.password.ResetSubmitListener;
import app.auth.dialogs.ChangePasswordDialogs;
import app.auth.views.ChangePasswordView;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordActivity extends BaseActivity implements ChangePasswordView {
    public static final int DEFAULT_VALUE = 0;
    public ToolbarFormBinding binding;
    public ChangePasswordDialogs presenter;
    public Map<Integer, View> viewsById = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.l….activity_reset_password)");
        // The layout's generated binding is cast to ToolbarFormBinding; the cast fails if the
        // layout yields another binding type.
        setBinding((ToolbarFormBinding) contentView);
        // Both constructor arguments are this activity.
        setPresenter(new ChangePasswordDialogs(this, this));
        getBinding().setViewModel(getPresenter());
        // Email and password start as empty strings rather than unset.
        getBinding().setEmail("");
        getBinding().setPassword("");
        ((AppCompatButton) _$_findCachedViewById(R.id.btn_submit)).setOnClickListener(new ResetSubmitListener(this));
        // Submit and toolbar navigation each get a listener that holds this activity.
        getBinding().toolbar.setNavigationOnClickListener(new ResetNavigationListener(this));
    }

    /**
     * Throws UninitializedPropertyAccessException when read before onCreate sets the binding.
     */
    public final ToolbarFormBinding getBinding() {
        ToolbarFormBinding toolbarFormBinding = this.binding;
        if (toolbarFormBinding != null) {
            return toolbarFormBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    private void setBinding(ToolbarFormBinding toolbarFormBinding) {
        Intrinsics.checkNotNullParameter(toolbarFormBinding, "<set-?>");
        this.binding = toolbarFormBinding;
    }

    /**
     * Throws the same way if read before onCreate creates the presenter.
     */
    public final ChangePasswordDialogs getPresenter() {
        ChangePasswordDialogs changePasswordDialogs = this.presenter;
        if (changePasswordDialogs != null) {
            return changePasswordDialogs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    private void setPresenter(ChangePasswordDialogs changePasswordDialogs) {
        Intrinsics.checkNotNullParameter(changePasswordDialogs, "<set-?>");
        this.presenter = changePasswordDialogs;
    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Shown on the binding's root view, so it needs onCreate to have run.
        Snackbar.make(getBinding().getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Empty override without super: the Back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Caches found views by id; a null result is returned but not stored, so it is looked up again
     * next time.
     */
    private View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this.viewsById;
        View view = map.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        if (findViewById == null) {
            return null;
        }
        map.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
