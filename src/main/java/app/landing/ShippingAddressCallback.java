/*
 * Applies a shipping address response to the landing activity and to stored preferences. On
 * success with data it keeps the list in the activity's addresses field. When that list is not
 * empty, it saves the first address's ids as the user or the guest location, depending on the
 * activity's isLoggedIn value. Any other success value resets the user ids to "0" and shows the
 * server message as a toast.
 */
package app.landing;

import androidx.lifecycle.Observer;

import com.shop.ini.landing.LandingActivity;
import com.shop.ini.webservice.response.shipping_address.Data;
import com.shop.ini.webservice.response.shipping_address.ShippingAddressResponse;

import java.util.List;

import app.util.FileUtils;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class ShippingAddressCallback implements Observer {
    public final LandingActivity activity;
    public ShippingAddressCallback(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ShippingAddressResponse shippingAddressResponse = (ShippingAddressResponse) obj;
        LandingActivity this$0 = activity;
        KProperty<Object>[] kPropertyArr = LandingActivity.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Success with null data changes nothing, not even addresses.
        if (Intrinsics.areEqual(shippingAddressResponse.getSuccess(), "1")) {
            if (shippingAddressResponse.getData() != null) {
                List<Data> addressList = TypeIntrinsics.asMutableList(shippingAddressResponse.getData());
                this$0.addresses = addressList;
                Intrinsics.checkNotNull(addressList);
                // An empty list is still stored in addresses, but no preference is written.
                if (addressList.size() > 0) {
                    String str = this$0.isLoggedIn;
                    // Only the exact, case-sensitive value "true" takes the user branch; null,
                    // empty or any other value saves guest ids instead.
                    if (str != null && !Intrinsics.areEqual(str, "") && StringsKt.equals(this$0.isLoggedIn, "true", false)) {
                        PreferenceUtility cityPreferences = PreferenceUtility.getInstance(this$0);
                        Data cityAddress = this$0.addresses != null ? this$0.addresses.get(0) : null;
                        String cityId = cityAddress != null ? cityAddress.getCityId() : null;
                        // The first address must have a city id; a null one throws
                        // NullPointerException here, and no id is saved.
                        Intrinsics.checkNotNull(cityId);
                        cityPreferences.setUserCityId(cityId + "");
                        PreferenceUtility provincePreferences = PreferenceUtility.getInstance(this$0);
                        Data provinceAddress = this$0.addresses != null ? this$0.addresses.get(0) : null;
                        String provinceId = provinceAddress != null ? provinceAddress.getProvinceId() : null;
                        // Concatenation turns a null province id into the text "null"; for
                        // example, city "12" with no province saves "12" and "null".
                        provincePreferences.setUserProvinceId(provinceId + "");
                        PreferenceUtility addressPreferences = PreferenceUtility.getInstance(this$0);
                        Data idAddress = this$0.addresses != null ? this$0.addresses.get(0) : null;
                        Object addressId = idAddress != null ? idAddress.getId() : null;
                        // String.valueOf likewise stores "null" when the address id is missing.
                        addressPreferences.setUserAddressId(String.valueOf(addressId));
                    } else {
                        PreferenceUtility cityPreferences = PreferenceUtility.getInstance(this$0);
                        Data cityAddress = this$0.addresses != null ? this$0.addresses.get(0) : null;
                        String cityId = cityAddress != null ? cityAddress.getCityId() : null;
                        // The guest branch also requires a city id and throws before saving
                        // anything when it is null.
                        Intrinsics.checkNotNull(cityId);
                        cityPreferences.setGuestCityId(cityId);
                        PreferenceUtility provincePreferences = PreferenceUtility.getInstance(this$0);
                        Data provinceAddress = this$0.addresses != null ? this$0.addresses.get(0) : null;
                        // Unlike the user branch, a null province id is passed on as null here,
                        // and no address id is saved for guests.
                        provincePreferences.setGuestProvinceId(provinceAddress != null ? provinceAddress.getProvinceId() : null);
                    }
                }
            }
        } else {
            // Failure resets only the user ids; guest ids and the addresses field keep their
            // previous values.
            PreferenceUtility.getInstance(this$0).setUserCityId("0");
            PreferenceUtility.getInstance(this$0).setUserProvinceId("0");
            PreferenceUtility.getInstance(this$0).setUserAddressId("0");
            FileUtils.showToast(this$0, shippingAddressResponse.getMessage());
        }
    }
}
