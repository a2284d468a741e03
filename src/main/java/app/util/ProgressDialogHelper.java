/*
 * Shows and dismisses a SweetAlert progress dialog for one activity. show builds a new dialog with
 * a blue bar and the please_wait title and keeps it in the dialog field, which dismiss later
 * closes.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import kotlin.jvm.internal.Intrinsics;

import com.shop.ini.R;

public final class ProgressDialogHelper {
    public Activity activity;
    public SweetAlertDialog dialog;

    public final void show() {
        // Each call replaces the stored dialog, so dismiss only reaches the dialog from the latest
        // show.
        SweetAlertDialog loadingDialog = new SweetAlertDialog(this.activity, SweetAlertDialog.PROGRESS_TYPE);
        this.dialog = loadingDialog;
        Intrinsics.checkNotNull(loadingDialog);
        ProgressHelper params = loadingDialog.getProgressHelper();
        params.setBarColor(Color.parseColor("#0000FF"));
        SweetAlertDialog current = this.dialog;
        Intrinsics.checkNotNull(current);
        current.setTitleText(this.activity.getString(R.string.please_wait));
        Dialog shownDialog = this.dialog;
        Intrinsics.checkNotNull(shownDialog);
        shownDialog.show();
    }

    public final void dismiss() {
        Dialog shownDialog = this.dialog;
        // Before any show the field is null, and dismiss does nothing.
        if (shownDialog != null) {
            Intrinsics.checkNotNull(shownDialog);
            shownDialog.dismiss();
        }

    }

    public ProgressDialogHelper(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }
}
