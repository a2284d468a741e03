/*
 * Click handler that closes the order screen's loadingDialog when one exists and is showing; with
 * no dialog, or a hidden one, the click does nothing.
 */
package app.myorder;

import android.app.Dialog;
import android.view.View;

import com.shop.ini.myorder.MyOrderActivity;

public final class DismissDialogListener implements View.OnClickListener {
    public final MyOrderActivity activity;

    public DismissDialogListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        }
    }
}
