package app.auth.dialogs;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.views.OtpView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog manager for verification OTP
 */
public final class OtpDialogHelper {

  /**
   * @param view view be managed
   * @param appCompatActivity activity to use
   */
  public OtpDialogHelper(OtpView view, AppCompatActivity appCompatActivity) {
    super();
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(appCompatActivity, "appCompatActivity");
    this.view = view;
    this.activity = appCompatActivity;
  }

  /** view be managed */
  public OtpView view;

  /** activity views manager */
  public AppCompatActivity activity;
}
