/*
 * Observes the server reply to deleting one shipping address. When the reply reports success, it
 * removes that row from the adapter list, asks the view model to reload the user's addresses and
 * shows the server's message on the row. Adapter, position and holder are captured when the
 * callback is built, so the removal uses the index the row had then. The reply is first copied
 * into an org.json object. Only the steps after parsing are guarded, and their failures are just
 * printed.
 */
package app.adapters;

import android.view.View;

import com.shop.ini.webservice.response.shipping_address.Data;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.PreferenceUtility;
import androidx.lifecycle.Observer;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

public final class AddressDeleteCallback implements Observer {
    public final ShippingAddressAdapter adapter;
    public final int position;
    public final ShippingAddressAdapter.ShippingAddressViewHolder holder;

    public AddressDeleteCallback(ShippingAddressAdapter shippingAddressAdapter,
                                 int position,
                                 ShippingAddressAdapter.ShippingAddressViewHolder shippingAddressViewHolder) {
        this.adapter = shippingAddressAdapter;
        this.position = position;
        this.holder = shippingAddressViewHolder;
    }

    @Override
    public final void onChanged(Object apiResponse) {
        ShippingAddressAdapter shippingAddressAdapter = this.adapter;
        int position = this.position;
        ShippingAddressAdapter.ShippingAddressViewHolder shippingAddressViewHolder = this.holder;
        // A reply that is not a Gson JsonObject fails this cast with ClassCastException.
        JsonObject response = (JsonObject) apiResponse;
        Intrinsics.checkNotNullParameter(shippingAddressAdapter, "this$0");
        Intrinsics.checkNotNullParameter(shippingAddressViewHolder, "$holder");
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response.toString());
        } catch (JSONException e) {
            // A parse failure leaves onChanged as an unchecked throw instead of reaching the catch
            // below.
            throw sneakyThrow(e);
        }

        try {
            // Only a success value of exactly "1" counts, because the comparison is
            // case-sensitive. Any other value leaves the list and the preferences untouched.
            if (kotlin.text.StringsKt.equals(AppUtils.helpers.getStringOrEmpty(jsonObject, "success"), "1", false)) {
                List<Data> list = shippingAddressAdapter.addresses;
                // Removing from the list before notifying keeps the item count in step with the
                // announced removal.
                Data data = list != null ? list.remove(position) : null;
                shippingAddressAdapter.notifyItemRangeRemoved(position, 1);
                String userId = String.valueOf(PreferenceUtility.getInstance(shippingAddressAdapter.context).getString("USER_ID", ""));
                // The reload uses the user id stored under the USER_ID preference.
                shippingAddressAdapter.viewModel.loadShippingAddresses(userId);
                List<Data> remaining = shippingAddressAdapter.addresses;
                // The size is taken after the local removal, so a list that held two addresses
                // before the delete counts as one here.
                boolean singleAddressLeft = remaining != null && remaining.size() == 1;

                // Clear the stored address selection when a single address is left
                if (singleAddressLeft) {
                    PreferenceUtility.getInstance(shippingAddressAdapter.context).setUserCityId("0");
                    PreferenceUtility.getInstance(shippingAddressAdapter.context).setUserProvinceId("0");
                    PreferenceUtility.getInstance(shippingAddressAdapter.context).setUserAddressId("0");
                }

                // The message field is chosen by the device locale: message_ar for Arabic, message
                // otherwise.
                String stringOrNull = AppUtils.helpers.isArabicLocale(shippingAddressAdapter.context)
                        ? AppUtils.helpers.getStringOrEmpty(jsonObject, "message_ar")
                        : AppUtils.helpers.getStringOrEmpty(jsonObject, "message");

                if (stringOrNull != null) {
                    View view = shippingAddressViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                    AppUtils.helpers.showSnackbar(view, stringOrNull, 1, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
