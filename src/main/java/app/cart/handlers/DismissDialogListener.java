/*
 * Dialog button listener that only dismisses the dialog it was pressed in, whatever the button; it
 * keeps no state, so one shared INSTANCE serves every dialog.
 */
package app.cart.handlers;

import android.content.DialogInterface;

import com.shop.ini.brandlist.cart.CartActivity;

import kotlin.reflect.KProperty;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        KProperty<Object>[] propertyRefs = CartActivity.propertyRefs;
        dialogInterface.dismiss();
    }
}
