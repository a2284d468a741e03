/*
 * Click handler on the edit shipping address screen that opens a date picker dialog, with the
 * activity set as the picker's listener, the same way the shipping address screen does.
 */
package app.cart.handlers;

import android.view.View;

import com.shop.ini.brandlist.cart.EditShippingAddressActivity;
import com.shop.ini.fragments.DatePickerFragment;

public final class ShippingDatePickerClickListener implements android.view.View.OnClickListener {
    public final EditShippingAddressActivity activity;

    public ShippingDatePickerClickListener(EditShippingAddressActivity editShippingAddressActivity) {
        this.activity = editShippingAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.listener = activity;
        // The "datePicker" tag identifies the fragment in the support fragment manager, so it can
        // be found by that tag.
        datePickerFragment.show(activity.getSupportFragmentManager(), "datePicker");
    }
}
