/*
 * Handles the second reason in the return dialog. It records report value "2", makes the product
 * the adapter's selection, checks and tags it, and closes the dialog.
 */
package app.adapters;

import android.app.AlertDialog;
import android.view.View;

public class ReportProductTwoListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final ReturnCheckChangeListener listener;

    public ReportProductTwoListener(ReturnCheckChangeListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        listener.product.setLocalo_value_for_product_report("2");
        listener.adapter.selectedProduct = listener.product;
        listener.checkBox.setChecked(true);
        listener.product.setTagCheckedselection(true);
        // The isShowing guard skips dismissing a dialog that is already closed.
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
