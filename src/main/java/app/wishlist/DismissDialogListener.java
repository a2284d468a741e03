/*
 * Closes a dialog whichever button was pressed.
 */
package app.wishlist;

import android.content.DialogInterface;

import com.shop.ini.wishlist.WishListActivity;

import kotlin.reflect.KProperty;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * The listener holds no state, so one shared instance serves every dialog.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty<Object>[] kPropertyArr = WishListActivity.properties;
        dialogInterface.dismiss();
    }
}
