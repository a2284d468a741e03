/*
 * Closes the dialog passed in at construction when the view it is set on is clicked.
 */
package app.sellerlist;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener for dismissing a dialog.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    
    public final Dialog dialog;
    
    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        // Each click dismisses the same stored dialog.
        Dialog dialog = this.dialog;
        dialog.dismiss();
    }
}
