/*
 * Handles a choice in the shipping form's first location spinner, whose labels map to ids through
 * cityIds. It stores the chosen id and position. When the network is available, it shows the
 * loader, asks the view model for the dependent province list and attaches
 * ShippingAddressProvinceListener to the province spinner. Without a network it only shows a
 * connection toast.
 */
package app.cart.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.ShippingAddressActivity;

import app.util.AppUtils;
import app.util.FileUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ShippingProvinceListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final ShippingAddressActivity activity;

    public ShippingProvinceListener(ShippingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        // With an empty cityIds map the selection is ignored completely, and neither cityId nor
        // cityPosition changes.
        if (this.activity.cityIds.size() > 0) {
            ShippingAddressActivity activity = this.activity;

            // A label missing from cityIds stores the text "null" as cityId, because
            // String.valueOf is applied to the lookup result.
            activity.cityId = String.valueOf(activity.cityIds.get(String.valueOf(adapterView != null ? adapterView.getSelectedItem() : null)));
            this.activity.cityPosition = position;
            if (AppUtils.helpers.isNetworkAvailable(this.activity)) {
                ((ProgressBar) this.activity.findCachedViewById(R.id.pbAddress)).setVisibility(View.VISIBLE);
                // The province request goes out with the id just stored, and a new province
                // listener replaces any earlier one each time a city is picked.
                this.activity.getViewModel().loadProvinces(this.activity.cityId);
                ((Spinner) this.activity.findCachedViewById(R.id.spi_province)).setOnItemSelectedListener(new ShippingAddressProvinceListener(this.activity));
                return;
            }
            // Without a network, cityId and cityPosition are still updated, but no provinces are
            // loaded and the loader is left unchanged.
            ShippingAddressActivity shippingAddressActivity2 = this.activity;
            String string3 = shippingAddressActivity2.getString(R.string.internet_connection);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.internet_connection)");
            FileUtils.showToast(shippingAddressActivity2, string3);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
