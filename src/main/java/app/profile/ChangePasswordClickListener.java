/*
 * Checks the three password fields of the change-password screen and, when every check passes and
 * a network is available, starts the password reset request through the profile view model. Each
 * failed check shows one toast and stops, so only the first problem is reported. Both passwords
 * are sent Base64-encoded, and the reset work is launched together with an AddressResponseHandler
 * for the view model. ChangePasswordResponseCallback is attached to the view model's updateStatus
 * at most once per listener instance, tracked by statusObserved.
 */
package app.profile;

import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;

import app.coroutines.CoroutineUtils;
import app.outline.ViewUtils;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.IoThenMainCoroutine;

import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.shop.ini.myProfile.ChangePasswordActivity;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;

public final class ChangePasswordClickListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;
    /**
     * Set on the first request that reaches the view model. Each tap creates a new
     * ChangePasswordResponseCallback, so without this flag repeated submits would attach one more
     * observer each time, and every reply would be handled several times.
     */
    private boolean statusObserved;

    public ChangePasswordClickListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        ChangePasswordActivity changePasswordActivity = this.activity;
        KProperty<Object>[] kPropertyArr = ChangePasswordActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");
        // The three inputs are read once up front, and every check below works on these strings.
        // The setError(null) calls that follow clear old field errors, because this handler
        // reports problems only by toast.
        String currentPassword = ViewUtils.textOf((TextInputLayout) changePasswordActivity.findCachedViewById(R.id.txtCurrentPassword));
        String newPassword = ViewUtils.textOf((TextInputLayout) changePasswordActivity.findCachedViewById(R.id.txtNewpassword));
        String confirmPassword = ViewUtils.textOf((TextInputLayout) changePasswordActivity.findCachedViewById(R.id.txtCnfmpassword));
        ((TextInputLayout) changePasswordActivity.findCachedViewById(R.id.txtCurrentPassword)).setError(null);
        ((TextInputLayout) changePasswordActivity.findCachedViewById(R.id.txtNewpassword)).setError(null);
        ((TextInputLayout) changePasswordActivity.findCachedViewById(R.id.txtCnfmpassword)).setError(null);
        // This stays false unless the whole chain passes. The nested branches stop at the first
        // failure. For example, a 5-character current password shows short_password, and the new
        // and confirm fields are never examined.
        boolean isValid = false;
        if (currentPassword.length() == 0) {
            String string = changePasswordActivity.getString(R.string.enter_current_password);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.enter_current_password)");
            FileUtils.showToast(changePasswordActivity, string);
        } else {
            // The current password also needs at least 6 characters, so lengths 1 to 5 are
            // rejected here.
            if (currentPassword.length() < 6) {
                String string2 = changePasswordActivity.getString(R.string.short_password);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.short_password)");
                FileUtils.showToast(changePasswordActivity, string2);
            } else {
                if (newPassword.length() == 0) {
                    String string3 = changePasswordActivity.getString(R.string.enter_new_password);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.enter_new_password)");
                    FileUtils.showToast(changePasswordActivity, string3);
                } else {
                    // The new password must be 6 to 16 characters inclusive. Length 5 fails here
                    // with short_password, 17 fails just below with long_password, and both 6 and
                    // 16 pass.
                    if (newPassword.length() < 6) {
                        String string4 = changePasswordActivity.getString(R.string.short_password);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.short_password)");
                        FileUtils.showToast(changePasswordActivity, string4);
                    } else {
                        if (newPassword.length() > 16) {
                            String string5 = changePasswordActivity.getString(R.string.long_password);
                            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.long_password)");
                            FileUtils.showToast(changePasswordActivity, string5);
                        } else {
                            // A new password equal to the current one is rejected. The comparison
                            // is exact and case-sensitive, so "Secret1" and "secret1" count as
                            // different.
                            if (Intrinsics.areEqual(currentPassword, newPassword)) {
                                String string6 = changePasswordActivity.getString(R.string.enter_diff_pwd);
                                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.enter_diff_pwd)");
                                FileUtils.showToast(changePasswordActivity, string6);
                            } else {
                                if (confirmPassword.length() == 0) {
                                    String string7 = changePasswordActivity.getString(R.string.enter_confirm_password);
                                    Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.enter_confirm_password)");
                                    FileUtils.showToast(changePasswordActivity, string7);
                                } else {
                                    // Only exact equality of the new and confirm texts sets
                                    // isValid. A single extra trailing space in either one leads
                                    // to password_not_matched.
                                    if (Intrinsics.areEqual(newPassword, confirmPassword)) {
                                        isValid = true;
                                    } else {
                                        String string8 = changePasswordActivity.getString(R.string.password_not_matched);
                                        Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.password_not_matched)");
                                        FileUtils.showToast(changePasswordActivity, string8);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a fully valid form reaches the encoding and network steps. A failed check has
        // already shown its toast and simply falls through to the end.
        if (isValid) {
            Charset charset = Charsets.UTF_8;
            // The current password is read again from its field, turned into UTF-8 bytes, then
            // Base64-encoded with flag 2, which is Base64.NO_WRAP, so the result has no line
            // breaks. For example, "abc123" becomes "YWJjMTIz".
            byte[] bytes = ViewUtils.textOf((TextInputLayout) changePasswordActivity.findCachedViewById(R.id.txtCurrentPassword)).getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            String base64Pass = Base64.encodeToString(bytes, 2);
            // The new password is read through editTextOf and encoded the same way, giving
            // base64Pass1.
            byte[] bytes2 = ViewUtils.editTextOf((TextInputLayout) changePasswordActivity.findCachedViewById(R.id.txtNewpassword)).getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            String base64Pass1 = Base64.encodeToString(bytes2, 2);
            // With no network, nothing is sent and only the internet_connection toast appears. The
            // progress bar is shown only when a request is actually started.
            if (AppUtils.helpers.isNetworkAvailable(changePasswordActivity)) {
                ProgressBar progressBar = (ProgressBar) changePasswordActivity.findCachedViewById(R.id.pbPwd);
                progressBar.setVisibility(View.VISIBLE);
                ProfileViewModel profileViewModel = changePasswordActivity.viewModel;
                // A null viewModel means the activity's property was never initialised. The else
                // branch throws UninitializedPropertyAccessException naming viewModel, so no
                // request and no observer are set up.
                if (profileViewModel != null) {
                    String str = changePasswordActivity.userId;
                    Intrinsics.checkNotNullExpressionValue(base64Pass, "base64Pass");
                    Intrinsics.checkNotNullExpressionValue(base64Pass1, "base64Pass1");
                    Intrinsics.checkNotNullParameter(str, "user_id");
                    Intrinsics.checkNotNullParameter(base64Pass, "old_pass");
                    Intrinsics.checkNotNullParameter(base64Pass1, "password");
                    // The reset work carries the view model, the activity's userId and both
                    // encoded passwords, in the order old password then new password.
                    ResetPasswordCoroutine resetPasswordCoroutine = new ResetPasswordCoroutine(profileViewModel, str, base64Pass, base64Pass1, null);
                    Intrinsics.checkNotNullParameter(resetPasswordCoroutine, "work");
                    AddressResponseHandler addressResponseHandler = new AddressResponseHandler(profileViewModel);
                    Intrinsics.checkNotNullParameter(addressResponseHandler, "callback");
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                    // The work and its AddressResponseHandler run inside an IoThenMainCoroutine
                    // launched in a scope built on the Main dispatcher. The returned job replaces
                    // whatever job the view model held before.
                    profileViewModel.job = CoroutineUtils.launch(CoroutineUtils.scopeOf(kotlinx.coroutines.Dispatchers.getMain()), null, null, new IoThenMainCoroutine(addressResponseHandler, resetPasswordCoroutine, null), 3, null);
                    ProfileViewModel profileViewModel2 = changePasswordActivity.viewModel;
                    if (profileViewModel2 != null) {
                        // The observer is tied to the activity's lifecycle, so it stops receiving
                        // updateStatus values once the activity is destroyed.
                        if (!this.statusObserved) {
                            this.statusObserved = true;
                            profileViewModel2.updateStatus.observe(changePasswordActivity, new ChangePasswordResponseCallback(changePasswordActivity));
                        }
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                String string9 = changePasswordActivity.getString(R.string.internet_connection);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.internet_connection)");
                FileUtils.showToast(changePasswordActivity, string9);
            }
        }
    }
}
