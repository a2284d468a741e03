/*
 * Dismisses the fragment's review dialog on click, first guarding against a dialog that was never
 * created and then against one that is already hidden.
 */
package app.dashboard.listeners;

import android.app.Dialog;
import android.view.View;

import com.shop.ini.fragments.home.DashboardTestFragment;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final DashboardTestFragment fragment;

    public DialogDismissClickListener(DashboardTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DashboardTestFragment fragment = this.fragment;
        // The field is read at click time, so replacing the fragment's dialog later needs no new
        // listener.
        if (fragment.reviewDialog != null) {
            Dialog dialog = fragment.reviewDialog;
            if (dialog.isShowing()) {
                Dialog dialog2 = fragment.reviewDialog;
                dialog2.dismiss();
            }
        }
    }
}
