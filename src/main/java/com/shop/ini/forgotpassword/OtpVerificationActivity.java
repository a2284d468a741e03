/*
 * Runs the one-time-code verification screen: it inflates activity_otp_verification through data
 * binding, creates an OtpDialogHelper and binds it as the view model, then wires a partly
 * clickable "try again" text, the submit button and the toolbar navigation. The Back key does
 * nothing here, so leaving is left to the toolbar listener and the submit flow. Views found by id
 * are cached in viewsById.
 */
package com.shop.ini.forgotpassword;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.snackbar.Snackbar;
import com.shop.ini.R;
import com.shop.ini.brandlist.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.databinding.OtpBinding;
import app.shop.core.password.OtpNavigationListener;
import app.shop.core.password.OtpSubmitListener;
import app.auth.dialogs.OtpBackPressSpan;
import app.auth.dialogs.OtpDialogHelper;
import app.auth.views.OtpView;

import kotlin.jvm.internal.Intrinsics;

public final class OtpVerificationActivity extends BaseActivity implements OtpView {
    public static final int DEFAULT_VALUE = 0;
    public OtpBinding binding;
    public OtpDialogHelper presenter;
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
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_otp_verification);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.l…ctivity_otp_verification)");
        setBinding((OtpBinding) contentView);
        // The presenter is written directly rather than through a setter, so the null checks that
        // follow always pass and the throwing branches at the end are not reached.
        this.presenter = new OtpDialogHelper(this, this);
        OtpBinding binding = getBinding();
        OtpDialogHelper otpDialogHelper = this.presenter;
        if (otpDialogHelper != null) {
            binding.setViewModel(otpDialogHelper);
            OtpDialogHelper otpDialogHelper2 = this.presenter;
            if (otpDialogHelper2 != null) {
                // Colour the text after its first 24 characters and make that part clickable
                SpannableString tryAgain = new SpannableString(otpDialogHelper2.activity.getResources().getString(R.string.don_t_receive_the_code_try_again));
                // The range runs from index 24 to the end, so the string needs at least 24
                // characters or setSpan throws; a 40-character string gets 16 coloured, tappable
                // characters.
                tryAgain.setSpan(new ForegroundColorSpan(otpDialogHelper2.activity.getResources().getColor(R.color.colorAccent)), 24, tryAgain.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tryAgain.setSpan(new OtpBackPressSpan(otpDialogHelper2), 24, tryAgain.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod the TextView would not pass taps to the clickable
                // span.
                otpDialogHelper2.view.getSignInTextView().setMovementMethod(LinkMovementMethod.getInstance());
                otpDialogHelper2.view.getSignInTextView().setText(tryAgain);
                ((AppCompatButton) _$_findCachedViewById(R.id.btn_submit)).setOnClickListener(new OtpSubmitListener(this));
                // Toolbar navigation gets an OtpNavigationListener holding this activity, as the
                // submit button just above gets an OtpSubmitListener.
                getBinding().toolbar.setNavigationOnClickListener(new OtpNavigationListener(this));
                // Normal exit; the throws below run only if presenter were null.
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Throws UninitializedPropertyAccessException if read before onCreate assigns the binding.
     */
    public final OtpBinding getBinding() {
        OtpBinding otpBinding = this.binding;
        if (otpBinding != null) {
            return otpBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    private void setBinding(OtpBinding otpBinding) {
        // Null is rejected here, so binding is either unset or non-null.
        Intrinsics.checkNotNullParameter(otpBinding, "<set-?>");
        this.binding = otpBinding;
    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Shown on the binding's root view for the long duration, so it needs onCreate to have
        // run.
        Snackbar.make(getBinding().getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Empty and without calling super, so the system Back key leaves the user on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Found views are kept in viewsById by id; a missing id returns null and is not stored, so it
     * is searched again on the next call.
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
