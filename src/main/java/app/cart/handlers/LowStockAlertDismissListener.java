/*
 * A dialog button handler that only dismisses the dialog it is attached to. It keeps no state, so
 * the single INSTANCE can serve any such alert.
 */
package app.cart.handlers;

import android.content.DialogInterface;

import com.shop.ini.brandlist.cart.CartActivity;

import kotlin.reflect.KProperty;

public final class LowStockAlertDismissListener implements android.content.DialogInterface.OnClickListener {
    public static final LowStockAlertDismissListener INSTANCE = new LowStockAlertDismissListener();

    @Override
    public final void onClick(DialogInterface _dialog, int _view) {
        KProperty<Object>[] kPropertyArr = CartActivity.propertyRefs;

        _dialog.dismiss();
    }
}
