/*
 * Records the choice in the province spinner of the address form. The selected label is mapped to
 * its id through the activity's provinceIds map. The id and the label are then copied onto the
 * default address being edited, if there is one.
 */
package app.cart.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.shop.ini.brandlist.cart.ShippingAddressActivity;
import com.shop.ini.webservice.response.cart.DefaultAddressinfo;

public final class ShippingAddressProvinceListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final ShippingAddressActivity activity;

    public ShippingAddressProvinceListener(ShippingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        ShippingAddressActivity activity = this.activity;
        StringBuilder sb = new StringBuilder();

        // The lookup uses the label's text as the key. An unknown label yields null, which
        // StringBuilder appends as "null", so provinceId becomes the text "null" rather than null.
        // A label mapped to 7 gives "7", and appending "" adds nothing.
        sb.append(this.activity.provinceIds.get(String.valueOf(adapterView != null ? adapterView.getSelectedItem() : null)));
        sb.append("");
        activity.provinceId = sb.toString();
        DefaultAddressinfo defaultAddressinfo = this.activity.defaultAddress;
        // With no default address, only the activity's provinceId is updated.
        if (defaultAddressinfo != null) {
            defaultAddressinfo.setProvince(this.activity.provinceId);
        }
        DefaultAddressinfo defaultAddressinfo2 = this.activity.defaultAddress;
        if (defaultAddressinfo2 != null) {
            // The label is copied as shown in the spinner, so the stored name follows the current
            // display language.
            defaultAddressinfo2.setProvince_name(String.valueOf(adapterView != null ? adapterView.getSelectedItem() : null));
        }
        DefaultAddressinfo defaultAddressinfo3 = this.activity.defaultAddress;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
