package app.auth.dialogs;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for dismiss a dialog
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

  /**
   * Dismiss the given dialog
   * @param dialogInterface dialog which clicked
   * @param i which clicked
   */
  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    Intrinsics.checkNotNullParameter(this.alertDialog, "$alertDialog");
    this.alertDialog.dismiss();
  }

  /**
   * @param alertDialog dialog be dismissed
   */
  public DismissDialogListener(AlertDialog alertDialog) {
    super();
    this.alertDialog = alertDialog;
  }

  /** dialog be dismissed */
  public final AlertDialog alertDialog;
}
