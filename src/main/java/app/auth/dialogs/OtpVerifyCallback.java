/*
 * Handles the OTP-verify reply. On HTTP 200 with success "1", it closes the loading dialog and
 * builds the success dialog inline, with the same layout and sizing as the other success dialogs,
 * and its button opens reset password. A rejected 200 turns the loading dialog into an error alert
 * with the server's locale-chosen message and a confirm button that closes it. Other status codes
 * and transport failures turn it into an error alert with fixed text.
 */
package app.auth.dialogs;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.shop.ini.R;
import com.shop.ini.webservice.response.OTPVerifyResponse;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.view.View;

/**
 * Callback of OTP verify post request
 */
public final class OtpVerifyCallback implements Callback<OTPVerifyResponse
    > {

  /**
   * Handle OTP verify response
   * @param call response call
   * @param response response body
   */
  @Override
  public void onResponse(Call<OTPVerifyResponse> call,
      Response<OTPVerifyResponse> response) {
    // This holds the fixed success text on the success path and the server's error text on a
    // rejected reply.
    String s;
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(response, "response");
    if (response.code() == 200) {
      OTPVerifyResponse body = response.body();
      // This is a null-safe, case-sensitive match, so a missing body or any value but "1" counts
      // as a rejection.
      if (StringsKt.equals(body == null? null : body.getSuccess()
          , "1", false)) {
        // The spinner closes before the new dialog is built, so only the success dialog stays on
        // screen.
        this.loadingDialog.dismiss();
        OtpDialogHelper helper = this.dialogs;
        s = helper.activity.getString(R.string.otp_verify_success);
        Intrinsics.checkNotNullExpressionValue(s, "appCompatActivity.getStr…tring.otp_verify_success)");
        String title = this.dialogs.activity.getString(
            R.string.verify_otp);
        Intrinsics.checkNotNullExpressionValue(title
            , "appCompatActivity.getString(R.string.verify_otp)");
        String button = this.dialogs.activity.getString(
            R.string.dialog_ok);
        Intrinsics.checkNotNullExpressionValue(button
            , "appCompatActivity.getString(R.string.dialog_ok)");
        Objects.requireNonNull(helper);
        Dialog dialog = new Dialog(helper.activity, R.style.CustomDialogTheme);
        Window window = dialog.getWindow();
        if (window == null) {
          Intrinsics.throwNpe();
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // This must run before setContentView further down.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        double width = (double)helper.activity.getResources().getDisplayMetrics().widthPixels;
        Double.isNaN(width);
        Double.isNaN(width);
        Double.isNaN(width);
        double height = (double)helper.activity.getResources().getDisplayMetrics().heightPixels;
        Double.isNaN(height);
        Double.isNaN(height);
        Double.isNaN(height);
        window = dialog.getWindow();
        if (window == null) {
          Intrinsics.throwNpe();
        }
        // The window is 70% of width and 50% of height, truncated; a 1080 x 2340 display gives 756
        // x 1170.
        window.setLayout((int)(0.7 * width), (int)(height * 0.5));
        dialog.setContentView(R.layout.dialog_success);
        TextView completeTv = dialog.findViewById(R.id.btn_done);
        TextView infoTv = dialog.findViewById(R.id.subcontent_tv);
        TextView titleTv = dialog.findViewById(R.id.content_tv);
        titleTv.setText(title);
        titleTv.setVisibility(View.VISIBLE);
        infoTv.setText(s);
        completeTv.setText(button);
        // The listener keeps the helper and this dialog, so it can start ResetPasswordActivity and
        // then dismiss the dialog.
        completeTv.setOnClickListener(new ResetPasswordClickListener(helper, dialog));
        dialog.setCancelable(true);
        dialog.show();
      }
      else {
        boolean freeze = false;
        // Type 1 is SweetAlertDialog's error type; the loading dialog object is reused, so the
        // error replaces the spinner in place.
        this.loadingDialog.changeAlertType(1);
        SweetAlertDialog loading;
        if (AppUtils.helpers.isArabicLocale(this.dialogs.activity)) {
          loading = this.loadingDialog;
          OTPVerifyResponse errorBody = response.body();
          if (errorBody == null) {
            Intrinsics.throwNpe();
          }
          s = errorBody.getData_ar();
        }
        else {
          loading = this.loadingDialog;
          OTPVerifyResponse errorBody = response.body();
          if (errorBody == null) {
            Intrinsics.throwNpe();
          }
          s = errorBody.getData();
        }
        loading.setTitleText(s);
        // In this file only this path sets a confirm listener; LoadingHider closes the alert with
        // its animation when confirmed.
        this.loadingDialog.setConfirmClickListener(LoadingHider.INSTANCE);
      }
    }
    else {
      boolean freeze = false;
      this.loadingDialog.changeAlertType(1);
      // A non-200 status shows the fixed otp_verify_failed text and does not read the body.
      this.loadingDialog.setTitleText(this.dialogs.activity.getString(R.string.otp_verify_failed));
    }
  }

  /**
   * General error message dialog
   * @param call instance of the API
   * @param t error
   */
  @Override
  public void onFailure(Call<OTPVerifyResponse> call, Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t, "t");
    t.toString();
    boolean freeze = false;
    // A transport failure reuses the loading dialog as an error alert with the generic
    // something_went_wrong text.
    this.loadingDialog.changeAlertType(1);
    SweetAlertDialog loading = this.loadingDialog;
    String text = this.dialogs.activity.getString(R.string.something_went_wrong);
    loading.setTitleText(text);

  }

  /**
   * @param loadingDialog loading dialog
   * @param dialogs dialog manager
   */
  public OtpVerifyCallback(SweetAlertDialog loadingDialog, OtpDialogHelper dialogs) {
    super();
    // The loading dialog is expected to be showing, since every path either dismisses it or reuses
    // it as the error alert.
    this.loadingDialog = loadingDialog;
    this.dialogs = dialogs;
  }

  /** loading dialog */
  public final SweetAlertDialog loadingDialog;

  /** dialog manager */
  public final OtpDialogHelper dialogs;
}
