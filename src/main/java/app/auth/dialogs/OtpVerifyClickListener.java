package app.auth.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.shop.ini.forgotpassword.OtpVerificationActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for open OTP verification page
 */
public final class OtpVerifyClickListener implements View.OnClickListener {

  /**
   * Start OTP verification activity
   * @param v view which clicked
   */
  @Override
  public final void onClick(View v) {
    Intrinsics.checkNotNullParameter(this.dialogs, "this$0");
    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
    ForgotPasswordDialogs d = this.dialogs;
    if (d.activity == null) {
      Intrinsics.throwNpe();
    }
    d.activity
        .startActivity(new Intent(d.activity, OtpVerificationActivity.class));
    this.dialog.dismiss();
  }

  /**
   * @param dialogs dialog manager
   * @param dialog dialog to be dismissed
   */
  public OtpVerifyClickListener(ForgotPasswordDialogs dialogs, Dialog dialog) {
    super();
    this.dialogs = dialogs;
    this.dialog = dialog;
  }

  /** dialog manager */
  public final ForgotPasswordDialogs dialogs;

  /** dialog to be dismissed */
  public final Dialog dialog;
}
