/*
 * Dialog button handler shared through one INSTANCE; its click changes no fragment or list state.
 */
package app.myorder;

import android.content.DialogInterface;

import com.shop.ini.myorder.ReplaceItemFragment;

public final class ReplaceQuantityDialogNoListener implements DialogInterface.OnClickListener {

    /**
     * Holds no fields, so one shared instance serves every dialog.
     */
    public static final ReplaceQuantityDialogNoListener INSTANCE = new ReplaceQuantityDialogNoListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ReplaceItemFragment.Companion companion = ReplaceItemFragment.Companion;
    }
}
