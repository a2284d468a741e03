/*
 * Keeps the shipping form's countryCode in step with the country code spinner, in the same way as
 * the edit-address screen.
 */
package app.cart.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.ShippingAddressActivity;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class ShippingCountryCodeListener implements android.widget.AdapterView.OnItemSelectedListener {

    public final ShippingAddressActivity activity;

    public ShippingCountryCodeListener(ShippingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        ShippingAddressActivity activity = this.activity;
        // The chosen entry is read straight from the spinner, not through position, and every "+"
        // is removed, so "+964" is stored as "964". A null selection would throw on toString.
        String oldValue = ((Spinner) activity.findCachedViewById(R.id.sp_countryCode)).getSelectedItem().toString();
        activity.countryCode = StringsKt.replace(oldValue, "+", "", false);
        Objects.requireNonNull(this.activity);
    }

    /**
     * When nothing is selected, the previous countryCode is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
