/*
 * Handles the server reply to a change-password request. On HTTP 200 with success flag "1", it
 * closes the loading dialog and opens the success dialog through ChangePasswordDialogs, with the
 * message chosen by the activity's locale. Every other outcome, including a transport failure,
 * keeps the same loading dialog on screen and turns it into an error alert with fixed text. The
 * plain and hashed passwords from the constructor are only carried through to the success dialog,
 * whose button uses them.
 */
package app.auth.dialogs;

import android.annotation.SuppressLint;

import com.shop.ini.R;
import com.shop.ini.webservice.response.ChangePasswordResponse;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Callback for change password post request
 */
public final class ChangePasswordCallback
    implements Callback<ChangePasswordResponse> {

  /**
   * Response the create password request from response
   * @param call response call
   * @param response response body
   */
  @Override
  @SuppressLint("SuspiciousIndentation")
  public void onResponse(Call<ChangePasswordResponse> call
      , Response<ChangePasswordResponse> response) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(response, "response");
    // A body is read only for status 200; any other code, even another 2xx, goes to the fixed
    // failure title in the else branch.
    if (response.code() == 200) {
      ChangePasswordResponse body
          = response.body();
      // This is a null-safe, case-sensitive match, so a missing body, a null flag or any value but
      // exactly "1" takes the failure branch.
      if (StringsKt.equals(body == null? null : body.getSuccess()
          , "1", false)) {
        // The spinner is closed before the success dialog is built, so the two are never on screen
        // together.
        this.loadingDialog.dismiss();
        if (AppUtils.helpers.isArabicLocale(this.dialogs.activity)) {
          ChangePasswordDialogs successManager
              = this.dialogs;
          ChangePasswordResponse successBody
              = response.body();
          // The body already passed the success check, so this throws NullPointerException only if
          // a second body() call gives null.
          if (successBody == null) {
            Intrinsics.throwNpe();
          }
          // String.valueOf turns a missing Arabic message into the text "null" instead of failing.
          String message = String.valueOf(
              successBody.getData_ar());
          String title = this.dialogs.activity.getString(
              R.string.create_password);
          Intrinsics.checkNotNullExpressionValue(title
              , "appCompatActivity.getStr…R.string.create_password)");
          String button = this.dialogs.activity.getString(
              R.string.dialog_ok);
          Intrinsics.checkNotNullExpressionValue(button
              , "appCompatActivity.getString(R.string.dialog_ok)");
          // Both locale branches pass the same title, button label and passwords; only the message
          // source (getData_ar or getData) differs.
          ChangePasswordDialogs.showPasswordSuccessDialog(successManager
              , message
              , title
              , button, this.originalPass, this.hashPass);
        }
        else {
          ChangePasswordDialogs manager = this.dialogs;
          ChangePasswordResponse messageBody
              = response.body();
          if (messageBody == null) {
            Intrinsics.throwNpe();
          }
          String message = String.valueOf(messageBody
              .getData());
          String title = this.dialogs.activity.getString(R.string.create_password);
          Intrinsics.checkNotNullExpressionValue(title
              , "appCompatActivity.getStr…R.string.create_password)");
          String button = this.dialogs.activity.getString(R.string.dialog_ok);
          Intrinsics.checkNotNullExpressionValue(button
              , "appCompatActivity.getString(R.string.dialog_ok)");
          ChangePasswordDialogs.showPasswordSuccessDialog(manager, message
              , title, button, this.originalPass, this.hashPass);
        }
      }
      else {
        // Type 1 is SweetAlertDialog's error type, so the spinner already on screen becomes an
        // error icon in place. The server's own message is not shown, only the fixed failure text.
        this.loadingDialog.changeAlertType(1);
        this.loadingDialog.setTitleText(this.dialogs.activity.getString(
            R.string.password_change_failed));
      }
    }
    else {
      boolean freeze = false;
      // Non-200 codes get the same in-place error alert as a rejected 200.
      this.loadingDialog.changeAlertType(1);
      SweetAlertDialog loading = this.loadingDialog;
      String text = this.dialogs.activity.getString(
          R.string.password_change_failed);
      loading.setTitleText(text);
    }
  }

  /**
   * General error message dialog
   * @param call instance of the API
   * @param t error
   */
  @Override
  public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t, "t");
    t.toString();
    // The call is cancelled before the loading dialog is turned into an error alert with a generic
    // message.
    call.cancel();
    boolean freeze = false;
    this.loadingDialog.changeAlertType(1);
    SweetAlertDialog loading = this.loadingDialog;
    String text = this.dialogs.activity.getString(
        R.string.something_went_wrong);
    loading.setTitleText(text);
  }

  /**
   * @param loadingDialog loading dialog
   * @param dialogs dialog manager
   * @param originalPass original password
   * @param hashPass hashed password
   */
  public ChangePasswordCallback(SweetAlertDialog loadingDialog, ChangePasswordDialogs dialogs
      , String originalPass, String hashPass) {
    super();
    // The loading dialog is expected to be showing already, since every path here either dismisses
    // it or reuses it as the error alert.
    this.loadingDialog = loadingDialog;
    this.dialogs = dialogs;
    this.originalPass = originalPass;
    this.hashPass = hashPass;
  }

  /** loading dialog */
  public final SweetAlertDialog loadingDialog;

  /** view manager */
  public final ChangePasswordDialogs dialogs;

  /** original password */
  public final String originalPass;

  /** hashed password */
  public final String hashPass;
}
