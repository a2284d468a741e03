package app.auth.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.shop.ini.forgotpassword.ResetPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for reset password action
 */
public final class ResetPasswordClickListener
    implements View.OnClickListener {

  /**
   * Start reset password activity
   * @param v view which clicked
   */
  @Override
  public final void onClick(View v) {
    Intrinsics.checkNotNullParameter(this.helper, "this$0");
    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
    OtpDialogHelper d = this.helper;
    if (d.activity == null) {
      Intrinsics.throwNpe();
    }
    d.activity.startActivity(
        new Intent(d.activity, ResetPasswordActivity.class));
    this.dialog.dismiss();
  }

  /**
   * @param helper dialog manager
   * @param dialog dialog to be dismissed
   */
  public ResetPasswordClickListener(OtpDialogHelper helper, Dialog dialog) {
    super();
    this.helper = helper;
    this.dialog = dialog;
  }

  // manager
  public final OtpDialogHelper helper;

  // dialog to be dismissed
  public final Dialog dialog;
}
