package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import app.dialog.LoadingDialog;
import app.dialog.ProgressStyle;

import com.shop.ini.R;

/**
 * Holds at most one dialog reference. show() replaces it without dismissing the previous one, so
 * call dismiss() before showing again.
 */
public final class ProgressDialogHelper {
    public Activity activity;
    public LoadingDialog dialog;

    public final void show() {
        LoadingDialog loadingDialog = new LoadingDialog(this.activity, 5);
        this.dialog = loadingDialog;
        r.s.c.j_2.c(loadingDialog);
        ProgressStyle params = loadingDialog.progressStyle;
        params.barColor = Color.parseColor("#0000FF");
        params.apply();
        LoadingDialog current = this.dialog;
        r.s.c.j_2.c(current);
        current.setMessage(this.activity.getString(R.string.please_wait));
        Dialog shownDialog = this.dialog;
        r.s.c.j_2.c(shownDialog);
        shownDialog.show();
    }

    /**
     * Does nothing if show() was never called.
     */
    public final void dismiss() {
        Dialog shownDialog = this.dialog;
        if (shownDialog != null) {
            r.s.c.j_2.c(shownDialog);
            shownDialog.dismiss();
        }

    }

    public ProgressDialogHelper(Activity activity) {
        r.s.c.j_2.f(activity, "activity");
        this.activity = activity;
    }
}
