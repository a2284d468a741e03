/*
 * Handles a tap on one saved shipping address. It stores that address's city and province in
 * preferences, plus the address id for signed-in users, and then opens the cart screen for that
 * address. The listener holds the adapter and the row position fixed when it was built. At tap
 * time it reads the adapter's login flag, address list and context. Every stored value and every
 * intent extra is looked up again from the same list entry, so all of them describe one address.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;
import com.shop.ini.webservice.response.shipping_address.Data;

import java.util.List;

import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;

/**
 * Built per row. The position is an index into the adapter's address list taken when the listener
 * was made, so it must still point at the same entry when the tap happens.
 */
public final class AddressCartClickListener implements View.OnClickListener {
    public final ShippingAddressAdapter adapter;

    public final int position;

    public AddressCartClickListener(ShippingAddressAdapter shippingAddressAdapter, int position) {
        this.adapter = shippingAddressAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ShippingAddressAdapter shippingAddressAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(shippingAddressAdapter, "this$0");
        // Any login flag other than the exact string "true" takes the guest path, which writes
        // only the guest city and province ids. That includes null, empty, "false" and "TRUE".
        // Only "true" writes the user city, province and address id.
        if (shippingAddressAdapter.isLogIn == null || Intrinsics.areEqual(shippingAddressAdapter.isLogIn, "") || !shippingAddressAdapter.isLogIn.equals("true")) {
            PreferenceUtility cityPrefs = PreferenceUtility.getInstance(shippingAddressAdapter.context);

            String cityId = null;
            Data data;
            List<Data> list = shippingAddressAdapter.addresses;
            if (list != null && (data = list.get(position)) != null) {
                cityId = data.getCityId();
            }
            // A missing address or city id throws here, before any preference is written, so a
            // guest tap on such an entry changes nothing stored.
            Intrinsics.checkNotNull(cityId);
            cityPrefs.setGuestCityId(cityId);
            PreferenceUtility provincePrefs = PreferenceUtility.getInstance(shippingAddressAdapter.context);
            List<Data> provinceList = shippingAddressAdapter.addresses;

            Data provinceData = null;

            if (provinceList != null) {
                provinceData = provinceList.get(position);
            }
            String provinceId;
            if (provinceData != null) {
                provinceId = provinceData.getProvinceId();
            } else {
                provinceId = null;
            }
            // Unlike the city id, the province id is passed to the guest preference without a
            // non-null check.
            provincePrefs.setGuestProvinceId(provinceId);

        } else {
            PreferenceUtility cityPrefs = PreferenceUtility.getInstance(shippingAddressAdapter.context);
            StringBuilder builder = new StringBuilder();

            String cityId = null;
            Data cityData = null;
            List<Data> cityList = shippingAddressAdapter.addresses;
            if (cityList != null) {
                cityData = cityList.get(position);
            }

            if (cityData != null) {
                cityId = cityData.getCityId();
            }

            // The signed-in path also checks the city first, so a null city id throws before any
            // user preference is set.
            Intrinsics.checkNotNull(cityId);
            builder.append(cityId);
            builder.append("");
            String userCityId = builder.toString();
            cityPrefs.setUserCityId(userCityId);


            PreferenceUtility provincePrefs =
                    PreferenceUtility.getInstance(shippingAddressAdapter.context);
            StringBuilder provinceBuilder = new StringBuilder();
            String provinceId = null;
            Data provinceData = null;
            List<Data> provinceList = shippingAddressAdapter.addresses;
            if (provinceList != null) {
                provinceData = provinceList.get(position);
            }
            if (provinceData != null) {
                provinceId = provinceData.getProvinceId();
            }
            provinceBuilder.append(provinceId);
            provinceBuilder.append("");
            String userProvinceId = provinceBuilder.toString();
            provincePrefs.setUserProvinceId(userProvinceId);
            PreferenceUtility addressPrefs = PreferenceUtility.getInstance(shippingAddressAdapter.context);
            List<Data> addressList = shippingAddressAdapter.addresses;
            Data addressData = null;
            if (addressList != null) {
                addressData = addressList.get(position);
            }

            Integer addressId = null;
            if (addressData != null) {
                addressId = addressData.getId();
            }
            // The address id is stored as its decimal text, so an id of 42 becomes "42".
            String address_id = addressId.toString();
            addressPrefs.setUserAddressId(address_id);
        }
        // Once the preferences are written, the city, province and address id are read again to
        // build the cart intent. The non-null checks below make a missing province id throw here,
        // so the cart screen is not started for that entry.
        Context context = shippingAddressAdapter.context;

        String cityId = null;
        Data cityData = null;
        List<Data> cityList = shippingAddressAdapter.addresses;
        if (cityList != null) {
            cityData = cityList.get(position);
        }
        if (cityData != null) {
            cityId = cityData.getCityId();
        }


        Intrinsics.checkNotNull(cityId);
        Data provinceData = null;
        List<Data> provinceList = shippingAddressAdapter.addresses;
        if (provinceList != null) {
            provinceData = provinceList.get(position);
        }
        String provinceCode = null;
        if (provinceData != null) {
            provinceCode = provinceData.getProvinceId();
        }
        Data addressData = null;
        List<Data> addressList = shippingAddressAdapter.addresses;
        if (addressList != null) {
            addressData = addressList.get(position);
        }

        Integer addressId = null;
        if (addressData != null) {
            addressId = addressData.getId();
        }
        String address_info_id = addressId.toString();
        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(cityId, "cityId");
        Intrinsics.checkNotNullParameter(provinceCode, "provinceCode");
        Intrinsics.checkNotNullParameter(address_info_id, "address_info_id");
        // The extra keys come from string resources, so the cart screen must read them through the
        // same resources. FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an
        // Activity. FLAG_ACTIVITY_CLEAR_TOP closes any screens above an existing cart screen in
        // that task.
        Intent intent = new Intent(context, CartActivity.class);
        intent.putExtra(context.getString(R.string.cityId), cityId);
        intent.putExtra(context.getString(R.string.provinceCode), provinceCode);
        intent.putExtra(context.getString(R.string.address_info_id), address_info_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
