/*
 * Cancels the dialog it holds when the clicked view is tapped.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.shop.ini.fragments.ProductListFragment;

public final class DialogCancelClickListener implements View.OnClickListener{

    public final Dialog dialog;

    public DialogCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        int defaultValue = ProductListFragment.DEFAULT_VALUE;
        // cancel() notifies any cancel listener set on the dialog and then dismisses it.
        dialog.cancel();
    }
}
