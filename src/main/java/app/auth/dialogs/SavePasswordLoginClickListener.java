package app.auth.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.shop.ini.login.LoginActivity;

import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for save password and navigate to login
 */
public final class SavePasswordLoginClickListener
    implements View.OnClickListener {

  /**
   * Save password and login
   * @param v view which clicked
   */
  @Override
  public final void onClick(View v) {
    Intrinsics.checkNotNullParameter(this.dialogs, "this$0");
    Intrinsics.checkNotNullParameter(this.originalPass, "$original_pass");
    Intrinsics.checkNotNullParameter(this.hashPass, "$hash_pass");
    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
    PreferenceUtility.getInstance(this.dialogs.activity)
        .putString("USER_ORIGINAL_PASS", "");
    PreferenceUtility.getInstance(this.dialogs.activity)
        .putString("USER_ENCRYPT_PASS", this.hashPass);
    ChangePasswordDialogs d = this.dialogs;
    if (d.activity == null) {
      Intrinsics.throwNpe();
    }
    Activity activity = d.activity;
    activity.startActivity(new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    d.activity.finishAffinity();
    d.activity.finish();
    dialog.dismiss();
  }

  /**
   * @param dialogs manager
   * @param originalPass original password
   * @param hashPass hashed password
   * @param dialog dialog to be dismissed
   */
  public SavePasswordLoginClickListener(ChangePasswordDialogs dialogs, String originalPass, String hashPass
      , Dialog dialog) {
    super();
    this.dialogs = dialogs;
    this.originalPass = originalPass;
    this.hashPass = hashPass;
    this.dialog = dialog;
  }

  /** manager */
  public final ChangePasswordDialogs dialogs;

  /** original password */
  public final String originalPass;

  /** hashed password */
  public final String hashPass;

  /** dialog to be dismissed */
  public final Dialog dialog;
}
