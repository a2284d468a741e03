/*
 * Observer for the result of saving an edited shipping address. When success is "1", it toasts the
 * server message in Arabic or the default language and stores the activity's city, province and
 * address id as the user's saved location. It then opens the shipping address list, passing on
 * where the edit screen was opened from. Other responses do nothing. Errors after parsing are
 * printed and ignored, while a cast or JSON parse failure is rethrown unchecked.
 */
package app.cart.handlers;

import android.content.Intent;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.EditShippingAddressActivity;
import com.shop.ini.brandlist.cart.ShippingAddressListActivity;
import com.shop.ini.webservice.response.shipping_address.Data;

import java.util.Objects;

import com.google.gson.JsonObject;
import androidx.lifecycle.Observer;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PreferenceUtility;

import org.json.JSONObject;

public final class EditShippingAddressSaveCallback implements Observer {
    public final EditShippingAddressActivity activity;

    public EditShippingAddressSaveCallback(EditShippingAddressActivity editShippingAddressActivity) {
        this.activity = editShippingAddressActivity;
    }

    @Override
    public final void onChanged(Object value) {
        try {
            JsonObject response = (JsonObject) value;
            JSONObject jSONObject = new JSONObject(response.toString());
            try {
                AppUtils.AppHelpers appHelpers = AppUtils.helpers;
                if ("1".equals(appHelpers.getStringOrEmpty(jSONObject, "success"))) {
                    String message;
                    // The locale only chooses between message_ar and message; both branches just
                    // toast and lead to the same steps afterwards.
                    if (appHelpers.isArabicLocale(activity)) {
                        message = appHelpers.getStringOrEmpty(jSONObject, "message_ar");
                        if (message != null) {
                            FileUtils.showToast(activity, message);
                        }
                    } else {
                        message = appHelpers.getStringOrEmpty(jSONObject, "message");
                        if (message != null) {
                            FileUtils.showToast(activity, message);
                        }
                    }
                    // City and province come from the strings held on the activity, not from the
                    // response.
                    PreferenceUtility.getInstance(activity).setUserCityId(activity.cityId);
                    PreferenceUtility.getInstance(activity).setUserProvinceId(activity.provinceId);
                    PreferenceUtility preferenceUtility = PreferenceUtility.getInstance(activity);
                    Data data = activity.address;
                    Integer addressId = data != null ? data.getId() : null;
                    // A null address or id throws here and the inner catch logs it, so no address
                    // id is saved and no navigation happens. The city and province written just
                    // above stay saved.
                    Objects.requireNonNull(addressId);
                    preferenceUtility.setUserAddressId(String.valueOf(addressId.intValue()));
                    String from = activity.redirectionFrom;
                    Intent intent = new Intent(activity, ShippingAddressListActivity.class);
                    intent.putExtra(activity.getString(R.string.redirection_from), from);
                    // These flags close any activities above an existing list screen in the task
                    // instead of stacking a second list.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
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
