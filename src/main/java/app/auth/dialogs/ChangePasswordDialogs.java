/*
 * Holds the change-password screen's view and activity and builds its success dialog.
 * showPasswordSuccessDialog puts the shared success layout in a borderless, transparent window
 * sized from the screen. It fills in the title, message and button text, then gives the button a
 * SavePasswordLoginClickListener holding this manager, both passwords and the dialog.
 */
package app.auth.dialogs;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.shop.ini.R;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.views.ChangePasswordView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import android.view.View;

/**
 * Change password dialogs manager
 */
public final class ChangePasswordDialogs {

  /**
   * @param view view be managed
   * @param appCompatActivity activity to use
   */
  public ChangePasswordDialogs(ChangePasswordView view, AppCompatActivity appCompatActivity) {
    super();
    // Both arguments must be non-null; the Kotlin intrinsics throw at construction otherwise.
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(appCompatActivity, "appCompatActivity");
    this.view = view;
    this.activity = appCompatActivity;
  }

  /** view be managed */
  public ChangePasswordView view;

  /** activity views manager */
  public AppCompatActivity activity;

  /**
   * Password changed success dialog
   * @param dialogs dialog manager
   * @param message change password success message
   * @param title dialog title
   * @param button button name
   * @param original_pass original password
   * @param hash_pass hashed password
   */
  public static final void showPasswordSuccessDialog(ChangePasswordDialogs dialogs,
      String message, String title, String button, String original_pass
      , String hash_pass) {
    Objects.requireNonNull(dialogs);
    Dialog dialog = new Dialog(dialogs.activity, R.style.CustomDialogTheme);
    Window window = dialog.getWindow();
    if (window == null) {
      Intrinsics.throwNpe();
    }
    // A transparent background lets the layout's own shape show instead of the theme's window
    // frame.
    window.setBackgroundDrawableResource(android.R.color.transparent);
    // requestWindowFeature has to run before setContentView, which is why it comes ahead of the
    // layout call below.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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
    // The window is 70% of screen width and 50% of height, truncated to int; a 1080 x 1920 display
    // gives 756 x 960.
    window.setLayout((int)(0.7 * width), (int)(height * 0.5));
    dialog.setContentView(R.layout.dialog_success);
    TextView completeTv = dialog.findViewById(R.id.btn_done);
    TextView infoTv = dialog.findViewById(R.id.subcontent_tv);
    TextView titleTv = dialog.findViewById(R.id.content_tv);
    titleTv.setText(title);
    titleTv.setVisibility(View.VISIBLE);
    infoTv.setText(message);
    completeTv.setText(button);
    completeTv.setOnClickListener(new SavePasswordLoginClickListener(dialogs, original_pass, hash_pass, dialog));
    // Cancelable is false during setup and true here, so once shown the dialog can be closed with
    // back as well as with its button.
    dialog.setCancelable(true);
    dialog.show();
  }
}
