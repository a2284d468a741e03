/*
 * Handles the forgot-password reply. On HTTP 200 with success "1", it saves the returned key and
 * user id in preferences, then shows the locale-chosen server message in the success dialog, whose
 * button opens OTP verification. Every other outcome closes the loading dialog and shows an
 * AlertDialog through showErrorDialog. That dialog carries the server's error text for a rejected
 * 200, request_failed for other status codes, and something_went_wrong for a transport failure.
 */
package app.auth.dialogs;

import android.app.Activity;

import com.shop.ini.R;
import com.shop.ini.webservice.response.ForgotPasswordResponse;

import app.util.AppUtils;
import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Callback of forget password post request
 */
public final class ForgotPasswordCallback
    implements Callback<ForgotPasswordResponse> {

  /**
   * Handle password reset response
   * @param call response call
   * @param response response body
   */
  @Override
  public void onResponse(Call<ForgotPasswordResponse> call
      , Response<ForgotPasswordResponse> response) {
    // Assigned on every path that reaches showErrorDialog; the two success paths return before it.
    String s;
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(response, "response");
    if (response.code() == 200) {
      // Dismissed as soon as a 200 arrives, before the flag is read, so neither the success dialog
      // nor the error dialog appears over the spinner.
      this.loadingDialog.dismiss();
      ForgotPasswordResponse body = response
          .body();
      // This is a null-safe, case-sensitive comparison, so a missing body counts as a rejection.
      if (StringsKt.equals(body == null? null : body.getSuccess()
          , "1", false)) {
        // The key and user id are stored before the success dialog appears, so they are in place
        // by the time its button opens OTP verification.
        PreferenceUtility keyPreferences = PreferenceUtility.getInstance(this.dialogs.activity);
        ForgotPasswordResponse keyBody = response.body();
        if (keyBody == null) {
          Intrinsics.throwNpe();
        }
        keyPreferences.putString("FORGOT_OTP_KEY", keyBody.getKey());
        PreferenceUtility userPreferences = PreferenceUtility.getInstance(this.dialogs.activity);
        ForgotPasswordResponse userBody = response.body();
        if (userBody == null) {
          Intrinsics.throwNpe();
        }
        userPreferences.putString("FORGOT_USER_ID", userBody.getUserid());
        // The Arabic locale reads getData_ar, the others read getData; the value goes to the
        // dialog as it is, null included.
        if (AppUtils.helpers.isArabicLocale(this.dialogs.activity)) {
          ForgotPasswordDialogs successManager
              = this.dialogs;
          ForgotPasswordResponse successBody
              = response.body();
          if (successBody == null) {
            Intrinsics.throwNpe();
          }
          String message = successBody
              .getData_ar();
          String title = this.dialogs.activity.getString(
              R.string.forgot_password);
          Intrinsics.checkNotNullExpressionValue(title
              , "appCompatActivity.getStr…R.string.forgot_password)");
          String button = this.dialogs.activity.getString(
              R.string.dialog_ok);
          Intrinsics.checkNotNullExpressionValue(button
              , "appCompatActivity.getString(R.string.dialog_ok)");
          ForgotPasswordDialogs.showSuccessDialog(successManager
              , message
              , title
              , button);
          // Returning skips the shared error dialog at the end of the method.
          return;
        }
        ForgotPasswordDialogs manager = this.dialogs;
        ForgotPasswordResponse messageBody
            = response.body();
        if (messageBody == null) {
          Intrinsics.throwNpe();
        }
        String message = messageBody.getData();
        String title = this.dialogs.activity.getString(R.string.forgot_password);
        Intrinsics.checkNotNullExpressionValue(title
            , "appCompatActivity.getStr…R.string.forgot_password)");
        String button
            = this.dialogs.activity.getString(R.string.dialog_ok);
        Intrinsics.checkNotNullExpressionValue(button
            , "appCompatActivity.getString(R.string.dialog_ok)");
        ForgotPasswordDialogs.showSuccessDialog(manager, message, title
            , button);
        return;
      }
      this.loadingDialog.cancel();
      // A rejected 200 shows the server's own error text, in the same language choice as the
      // success message.
      if (AppUtils.helpers.isArabicLocale(this.dialogs.activity)) {
        ForgotPasswordResponse errorBody
            = response.body();
        if (errorBody == null) {
          Intrinsics.throwNpe();
        }
        s = errorBody.getData_ar();
      }
      else {
        ForgotPasswordResponse errorBody
            = response.body();
        if (errorBody == null) {
          Intrinsics.throwNpe();
        }
        s = errorBody.getData();
      }
    }
    else {
      // Any non-200 status gets the fixed request_failed text and never reads the body.
      this.loadingDialog.cancel();
      Activity activity
          = this.dialogs.activity;
      if (activity
          == null) {
        Intrinsics.throwNpe();
      }
      s = activity
          .getString(R.string.request_failed);
      Intrinsics.checkNotNullExpressionValue(s, "appCompatActivity!!.getS…(R.string.request_failed)");
    }
    // This is the single exit for every non-success outcome of onResponse.
    ForgotPasswordDialogs.showErrorDialog(this.dialogs, s);
  }

  /**
   * Dialog error message
   * @param call instance of API
   * @param t error
   */
  @Override
  public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t, "t");
    t.toString();
    // For a transport failure the call is cancelled and the spinner closed before the generic
    // error appears in the same kind of AlertDialog as server errors.
    call.cancel();
    this.loadingDialog.cancel();
    ForgotPasswordDialogs manager = this.dialogs;
    Activity activity
        = this.dialogs.activity;
    if (activity == null) {
      Intrinsics.throwNpe();
    }
    String message = activity
        .getString(R.string.something_went_wrong);
    Intrinsics.checkNotNullExpressionValue(message, "appCompatActivity!!.getS…ing.something_went_wrong)");
    ForgotPasswordDialogs.showErrorDialog(manager, message);
  }

  /**
   * @param loadingDialog loading dialog
   * @param dialogs dialog manager
   */
  public ForgotPasswordCallback(SweetAlertDialog loadingDialog, ForgotPasswordDialogs dialogs) {
    super();
    // The loading dialog is expected to be showing when the request is sent, since every path here
    // closes it.
    this.loadingDialog = loadingDialog;
    this.dialogs = dialogs;
  }

  // loading dialog
  public final SweetAlertDialog loadingDialog;

  // dialog manager
  public final ForgotPasswordDialogs dialogs;
}
