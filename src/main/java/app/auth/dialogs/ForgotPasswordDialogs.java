/*
 * Holds the forgot-password screen's view and activity and builds its two dialogs. showErrorDialog
 * shows a plain AlertDialog whose one positive button only closes it. showSuccessDialog shows the
 * shared success layout sized from the screen, and its button opens OTP verification through
 * OtpVerifyClickListener. Both are static and read the activity from the manager passed in.
 */
package app.auth.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.TextView;

import com.shop.ini.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.auth.views.ForgotPasswordView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import android.view.View;

/**
 * Dialogs for forgot password
 */
public final class ForgotPasswordDialogs {

  /**
   * @param view view be managed
   * @param appCompatActivity activity to use
   */
  public ForgotPasswordDialogs(ForgotPasswordView view, AppCompatActivity appCompatActivity) {
    super();
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(appCompatActivity, "appCompatActivity");
    this.view = view;
    this.activity = appCompatActivity;
  }

  /** view be managed */
  public ForgotPasswordView view;

  /** activity views manager */
  public AppCompatActivity activity;

  /**
   * Base error message dialog
   * @param dialogs dialog manager
   * @param content message to display
   */
  public static final void showErrorDialog(
      ForgotPasswordDialogs dialogs, String content) {
    AlertDialog.Builder builder = null;
    AppCompatActivity activity = dialogs.activity;
    if (activity != null) {
      builder = new AlertDialog.Builder(activity);
    }
    // The message is set on the builder before create(), while the button is added after it, so
    // DismissDialogListener can hold that exact dialog instance.
    builder.setMessage(content);
    AlertDialog alertDialog = builder.create();
    Intrinsics.checkNotNullExpressionValue(alertDialog, "builder?.create()");
    // The button label is the platform's android.R.string.yes, read through the builder's context.
    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
        builder.getContext().getText(android.R.string.yes), new DismissDialogListener(alertDialog));
    alertDialog.show();
  }

  /**
   * Base dialog for display forgot password success
   * @param dialogs dialog manager
   * @param message success message
   * @param title title
   * @param button button name
   */
  public static final void showSuccessDialog(ForgotPasswordDialogs dialogs,
      String message, String title, String button) {
    Objects.requireNonNull(dialogs);
    Dialog dialog = new Dialog(dialogs.activity, R.style.CustomDialogTheme);
    Window window = dialog.getWindow();
    if (window == null) {
      Intrinsics.throwNpe();
    }
    window.setBackgroundDrawableResource(android.R.color.transparent);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Cancelable is off during setup and switched on just before show.
    dialog.setCancelable(false);
    double width = (double)dialogs.activity.getResources().getDisplayMetrics().widthPixels;
    Double.isNaN(width);
    Double.isNaN(width);
    Double.isNaN(width);
    double height = (double)dialogs.activity.getResources().getDisplayMetrics().heightPixels;
    Double.isNaN(height);
    Double.isNaN(height);
    Double.isNaN(height);
    window = dialog.getWindow();
    if (window == null) {
      Intrinsics.throwNpe();
    }
    // Same sizing as the change-password dialog: a 720 x 1280 display gives a 504 x 640 window.
    window.setLayout((int)(0.7 * width), (int)(height * 0.5));
    dialog.setContentView(R.layout.dialog_success);
    TextView completeTv = dialog.findViewById(R.id.btn_done);
    TextView infoTv = dialog.findViewById(R.id.subcontent_tv);
    TextView titleTv = dialog.findViewById(R.id.content_tv);
    titleTv.setText(title);
    titleTv.setVisibility(View.VISIBLE);
    infoTv.setText(message);
    completeTv.setText(button);
    // The listener gets both the manager and this dialog, so it can start OtpVerificationActivity
    // from the activity and then dismiss the dialog.
    completeTv.setOnClickListener(new OtpVerifyClickListener(dialogs, dialog));
    dialog.setCancelable(true);
    dialog.show();
  }
}
