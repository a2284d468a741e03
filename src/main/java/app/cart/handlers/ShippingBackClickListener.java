/*
 * Click handler on the edit shipping address screen that forwards a click to the activity's
 * OnBackPressedDispatcher, so registered back callbacks run before the default finish.
 */
package app.cart.handlers;

import android.view.View;

import com.shop.ini.brandlist.cart.EditShippingAddressActivity;

public final class ShippingBackClickListener implements android.view.View.OnClickListener {
    public final EditShippingAddressActivity activity;

    public ShippingBackClickListener(EditShippingAddressActivity editShippingAddressActivity) {
        this.activity = editShippingAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
