/*
 * Click handler on the shipping address screen that opens a date picker dialog, with the activity
 * set as the picker's listener.
 */
package app.cart.handlers;

import android.view.View;

import com.shop.ini.brandlist.cart.ShippingAddressActivity;
import com.shop.ini.fragments.DatePickerFragment;

public final class ShippingAddressDatePickerListener implements android.view.View.OnClickListener {
    public final ShippingAddressActivity activity;

    public ShippingAddressDatePickerListener(ShippingAddressActivity shippingAddressActivity) {
        this.activity = shippingAddressActivity;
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
