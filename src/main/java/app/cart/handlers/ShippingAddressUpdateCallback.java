/*
 * Observer for the guest shipping address update response. When success is "1", it toasts the
 * localized msg and saves the city and province given at construction as the guest's location. It
 * then closes the address screen and opens the cart for those values with address info id "0". Any
 * other success value shows the localized msg in a dialog and stays on the screen. Errors after
 * parsing are printed and swallowed, while a cast or parse failure is rethrown unchecked.
 */
package app.cart.handlers;

import android.content.Intent;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;
import com.shop.ini.brandlist.cart.ShippingAddressActivity;

import com.google.gson.JsonObject;
import androidx.lifecycle.Observer;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PreferenceUtility;

import org.json.JSONObject;

public final class ShippingAddressUpdateCallback implements Observer {
    public final ShippingAddressActivity activity;
    public final String cityId;
    public final String provinceCode;

    /**
     * The city id and province code are fixed when the callback is created.
     */
    public ShippingAddressUpdateCallback(ShippingAddressActivity activity, String cityId, String provinceCode) {
        this.activity = activity;
        this.cityId = cityId;
        this.provinceCode = provinceCode;
    }

    @Override
    public final void onChanged(Object value) {
        try {
            String cityId = this.cityId;
            String provinceCode = this.provinceCode;
            JsonObject response = (JsonObject) value;
            JSONObject jSONObject = new JSONObject(response.toString());
            jSONObject.toString();
            try {
                AppUtils.AppHelpers appHelpers = AppUtils.helpers;
                String str;
                if ("1".equals(appHelpers.getStringOrEmpty(jSONObject, "success"))) {
                    // This callback reads the msg and msg_ar keys, whereas the edit-screen save
                    // callback reads message and message_ar.
                    if (appHelpers.isArabicLocale(activity)) {
                        str = appHelpers.getStringOrEmpty(jSONObject, "msg_ar");
                        if (str != null) {
                            FileUtils.showToast(activity, str);
                        }
                    } else {
                        str = appHelpers.getStringOrEmpty(jSONObject, "msg");
                        if (str != null) {
                            FileUtils.showToast(activity, str);
                        }
                    }
                    // The guest preferences are written here, not the user ones the edit screen
                    // updates.
                    PreferenceUtility.getInstance(activity).setGuestCityId(cityId);
                    PreferenceUtility.getInstance(activity).setGuestProvinceId(provinceCode);
                    // finish only schedules this screen to close, so startActivity from the same
                    // activity still goes ahead below.
                    activity.finish();
                    // The guest flow passes "0" as the address info id instead of a stored address
                    // id.
                    String addressInfoId = "0";
                    Intent intent = new Intent(activity, CartActivity.class);
                    intent.putExtra(activity.getString(R.string.cityId), cityId);
                    intent.putExtra(activity.getString(R.string.provinceCode), provinceCode);
                    intent.putExtra(activity.getString(R.string.address_info_id), addressInfoId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    // Returning here keeps the failure dialog below from also showing after a
                    // success.
                    return;
                }
                // Reached whenever success is anything other than "1".
                if (appHelpers.isArabicLocale(activity)) {
                    str = appHelpers.getStringOrEmpty(jSONObject, "msg_ar");
                    if (str != null) {
                        FileUtils.showMessageDialog(activity, str);
                    }
                } else {
                    str = appHelpers.getStringOrEmpty(jSONObject, "msg");
                    if (str != null) {
                        FileUtils.showMessageDialog(activity, str);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
