/*
 * Runs the forgotten-password screen: it inflates activity_forgot_password through data binding,
 * creates a ForgotPasswordDialogs presenter and binds it as the form, and wires the submit button,
 * the toolbar navigation and a partly clickable sign-in text. A radio group switches the single
 * input field between email and phone entry by changing its hint and input type. binding and
 * presenter are set in onCreate, and their getters throw if read before that. Views looked up by
 * id are cached in viewsById.
 */
package com.shop.ini.forgotpassword;

import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.shop.ini.R;
import com.shop.ini.brandlist.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.databinding.ForgotPasswordBinding;
import app.shop.core.password.ForgotNavigationListener;
import app.shop.core.password.ForgotSubmitListener;
import app.auth.dialogs.ForgotBackPressSpan;
import app.auth.dialogs.ForgotPasswordDialogs;
import app.auth.views.ForgotPasswordView;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordView, RadioGroup.OnCheckedChangeListener {
    public static final int DEFAULT_VALUE = 0;
    public ForgotPasswordBinding binding;
    public ForgotPasswordDialogs presenter;
    /**
     * Cache for _$_findCachedViewById, keyed by view id; LinkedHashMap keeps entries in the order
     * of first lookup.
     */
    public Map<Integer, View> viewsById = new LinkedHashMap<>();

    @Override
    public AppCompatTextView getSignInTextView() {
        AppCompatTextView appCompatTextView = getBinding().tvSignIn;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvSignIn");
        return appCompatTextView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.l…activity_forgot_password)");
        setBinding((ForgotPasswordBinding) contentView);
        // Both constructor arguments are this activity; the presenter's activity and view fields
        // supply the resources and the sign-in text view just below.
        setPresenter(new ForgotPasswordDialogs(this, this));
        getBinding().setForm(getPresenter());
        // The bound password starts as an empty string rather than unset.
        getBinding().setPassword("");
        ForgotPasswordDialogs forgotPasswordDialogs = getPresenter();
        // Colour the text after its first 8 characters and make that part clickable
        SpannableString backToSignIn = new SpannableString(forgotPasswordDialogs.activity.getResources().getString(R.string.back_to_sign_in));
        // Both spans cover the same range, index 8 to the string's length, so the string needs at
        // least 8 characters or setSpan throws; a 20-character string gets indices 8 to 20, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        backToSignIn.setSpan(new ForegroundColorSpan(forgotPasswordDialogs.activity.getResources().getColor(R.color.colorAccent)), 8, backToSignIn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        backToSignIn.setSpan(new ForgotBackPressSpan(forgotPasswordDialogs), 8, backToSignIn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the TextView pass taps on its text to clickable spans; without
        // it the span shows its colour but does not react.
        forgotPasswordDialogs.view.getSignInTextView().setMovementMethod(LinkMovementMethod.getInstance());
        // After this, the radio listener is attached before email_rb is checked, so that check can
        // run onCheckedChanged and give the field its email hint and input type from the start.
        forgotPasswordDialogs.view.getSignInTextView().setText(backToSignIn);
        ((RadioGroup) _$_findCachedViewById(R.id.forget_pass_type)).setOnCheckedChangeListener(this);
        ((RadioButton) _$_findCachedViewById(R.id.email_rb)).setChecked(true);
        ((AppCompatButton) _$_findCachedViewById(R.id.btn_submit)).setOnClickListener(new ForgotSubmitListener(this));
        // Toolbar navigation goes to ForgotNavigationListener, which is handed this activity.
        getBinding().toolbar.setNavigationOnClickListener(new ForgotNavigationListener(this));
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when read before onCreate sets the
     * binding; the throw null after it is never reached because that call always throws.
     */
    public final ForgotPasswordBinding getBinding() {
        ForgotPasswordBinding forgotPasswordBinding = this.binding;
        if (forgotPasswordBinding != null) {
            return forgotPasswordBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    private void setBinding(ForgotPasswordBinding forgotPasswordBinding) {
        // A null binding is rejected with an exception, so the field is either unset or non-null.
        Intrinsics.checkNotNullParameter(forgotPasswordBinding, "<set-?>");
        this.binding = forgotPasswordBinding;
    }

    public final ForgotPasswordDialogs getPresenter() {
        ForgotPasswordDialogs forgotPasswordDialogs = this.presenter;
        if (forgotPasswordDialogs != null) {
            return forgotPasswordDialogs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    private void setPresenter(ForgotPasswordDialogs forgotPasswordDialogs) {
        Intrinsics.checkNotNullParameter(forgotPasswordDialogs, "<set-?>");
        this.presenter = forgotPasswordDialogs;
    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The snackbar anchors to the binding's root view, so this works only once onCreate has
        // set the binding.
        Snackbar.make(getBinding().getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton;
        if (group != null) {
            radioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
        } else {
            radioButton = null;
        }
        boolean z = radioButton instanceof RadioButton;
        ((TextInputEditText) _$_findCachedViewById(R.id.et_email_or_mobile)).setHint("");
        // The branch goes by email_rb's state, not checkedId. Email gives input type
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS. Otherwise the field gets the phone hint and type 3
        // (TYPE_CLASS_PHONE).
        if (((RadioButton) _$_findCachedViewById(R.id.email_rb)).isChecked()) {
            ((TextInputEditText) _$_findCachedViewById(R.id.et_email_or_mobile)).setHint(R.string.email);
            ((TextInputEditText) _$_findCachedViewById(R.id.et_email_or_mobile)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            // Returning here keeps the phone hint and input type below from overwriting the email
            // settings.
            return;
        }
        ((TextInputEditText) _$_findCachedViewById(R.id.et_email_or_mobile)).setHint(R.string.phno);
        ((TextInputEditText) _$_findCachedViewById(R.id.et_email_or_mobile)).setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Looks the layout up only on the first request for an id: a found view is stored in viewsById
     * so later calls skip findViewById, while a missing id returns null uncached and is searched
     * again next time.
     */
    public View _$_findCachedViewById(int id) {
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
