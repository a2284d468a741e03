/*
 * Reacts to a cart-update response. When the JSON reports success, it shows the newly chosen
 * quantity on the row and reloads the cart through the adapter's view model. Logged-in users
 * reload by user id and guests by device details, and both pass the city, the country and the
 * adapter's split-order flag. Failures while turning the response into an object are rethrown
 * unchecked, while failures inside the success handling are printed and dropped.
 */
package app.adapters;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.ini.R;

import org.json.JSONObject;

import app.util.AppUtils;
import kotlin.text.StringsKt;

public final class CartUpdateResponseListener implements Observer {
    public final CartProductAdapter.CartViewHolder holder;
    public final CartProductAdapter adapter;
    /**
     * Compared case-sensitively with "true", so any other value, null included, sends the reload
     * down the guest branch.
     */
    public final String isLoggedIn;
    public final String userId;
    public final String city;
    public final int countryId;
    public final int userGroupId;
    public final String deviceId;
    public final String deviceType;
    public final String deviceToken;

    public CartUpdateResponseListener(CartProductAdapter.CartViewHolder cartViewHolder, CartProductAdapter cartProductAdapter, String isLoggedIn, String userId, String city, int countryId, int userGroupId, String deviceId, String deviceType, String deviceToken) {
        this.holder = cartViewHolder;
        this.adapter = cartProductAdapter;
        this.isLoggedIn = isLoggedIn;
        this.userId = userId;
        this.city = city;
        this.countryId = countryId;
        this.userGroupId = userGroupId;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.deviceToken = deviceToken;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            CartProductAdapter.CartViewHolder holder = this.holder;
            CartProductAdapter adapter = this.adapter;
            // Anything other than a Gson JsonObject fails this cast, and the outer catch rethrows
            // the error. The Gson tree is then rebuilt as an org.json object from its string form.
            JsonElement response = (JsonObject) obj;
            JSONObject object = new JSONObject(response.toString());
            try {
                // Only a "success" value of exactly "1" counts. Any other text, including what
                // getStringOrEmpty returns for a missing field, skips both the label update and
                // the reload.
                if (StringsKt.equals(AppUtils.helpers.getStringOrEmpty(object, "success"), "1", false)) {
                    ((TextView) holder.itemView.findViewById(R.id.tvCount)).setText("Qty:" + adapter.selectedQuantity);
                    if (StringsKt.equals(isLoggedIn, "true", false)) {
                        // isSplitOrder is parsed to an int. A non-numeric value throws
                        // NumberFormatException, which the inner catch logs and swallows.
                        adapter.viewModel.getCartDetailsStepOne(userId, city, countryId, userGroupId, Integer.parseInt(adapter.isSplitOrder));
                    } else {
                        adapter.viewModel.getGuestCartDetailsStepOne(deviceId, deviceType, deviceToken, city, countryId, Integer.parseInt(adapter.isSplitOrder));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            // The Throwable leaves without being wrapped or declared, so a JSONException from
            // building the object reaches the LiveData caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
