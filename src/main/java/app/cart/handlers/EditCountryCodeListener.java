/*
 * Keeps the edit-address screen's countryCode in step with the country code spinner. The selected
 * entry is stored with every "+" removed.
 */
package app.cart.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.EditShippingAddressActivity;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class EditCountryCodeListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final EditShippingAddressActivity activity;

    public EditCountryCodeListener(EditShippingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        EditShippingAddressActivity editShippingAddressActivity = this.activity;
        // The selection is read back from the spinner instead of using position; an entry such as
        // "+964" is stored as "964", and a null selected item would throw on toString.
        String obj = ((Spinner) editShippingAddressActivity.findViewCached(R.id.sp_countryCode)).getSelectedItem().toString();
        editShippingAddressActivity.countryCode = StringsKt.replace(obj, "+", "", false);
        Objects.requireNonNull(this.activity);
    }

    /**
     * When nothing is selected, the previous countryCode is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
