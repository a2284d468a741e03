/*
 * Handles the first reason in the return dialog. It records report value "1", checks the product,
 * makes it the adapter's selected product, and closes the dialog.
 */
package app.adapters;

import android.app.AlertDialog;
import android.view.View;

public class ReportProductOneListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final ReturnCheckChangeListener listener;

    public ReportProductOneListener(ReturnCheckChangeListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        listener.product.setLocalo_value_for_product_report("1");
        listener.checkBox.setChecked(true);
        listener.product.setTagCheckedselection(true);
        listener.adapter.selectedProduct = listener.product;
        // The isShowing guard skips dismissing a dialog that is already closed.
        if (dialog.isShowing())
            dialog.dismiss();

    }
}
