/*
 * Observes the response to a quantity change for one row of the place-order goods list. When
 * "success" is "1", it shows the adapter's mode as the row's quantity and reloads the cart through
 * the view model. It uses the user id when flag is "true" and the device identifiers otherwise.
 * The row holder, the adapter and every request argument are fixed at construction, so one handler
 * serves one row and one request.
 */
package app.adapters;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.shop.ini.R;

import org.json.JSONObject;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CartCountResponseHandler implements Observer {
    public final PlaceOrderGoodsAdapter.CartViewHolder holder;
    public final PlaceOrderGoodsAdapter owner;
    public final String flag;
    public final String userId;
    public final String city;
    public final String deviceId;
    public final String deviceType;
    public final String deviceToken;
    public final int page;
    public final int limit;

    /**
     * page and limit come before the device fields here, unlike the field order. limit is passed
     * only on the user-id path.
     */
    public CartCountResponseHandler(PlaceOrderGoodsAdapter.CartViewHolder holder, PlaceOrderGoodsAdapter owner, String flag, String userId, String city, int page, int limit, String deviceId, String deviceType, String deviceToken) {
        this.holder = holder;
        this.owner = owner;
        this.flag = flag;
        this.userId = userId;
        this.city = city;
        this.page = page;
        this.limit = limit;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.deviceToken = deviceToken;

    }

    @Override
    public final void onChanged(Object it) {
        PlaceOrderGoodsAdapter.CartViewHolder holder = this.holder;
        PlaceOrderGoodsAdapter adapter = this.owner;
        String flag = this.flag;
        String user_id = this.userId;
        String city = this.city;
        int page = this.page;
        int limit = this.limit;
        String device_id = this.deviceId;
        String device_type = this.deviceType;
        String device_token = this.deviceToken;

        // The emitted value must be a Gson JsonObject; anything else fails this cast with
        // ClassCastException before the try is entered.
        com.google.gson.JsonElement itemData = (com.google.gson.JsonObject) it;

        try {
            Intrinsics.checkNotNullParameter(holder, "$holder");
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(user_id, "$user_id");
            Intrinsics.checkNotNullParameter(city, "$city");
            Intrinsics.checkNotNullParameter(device_id, "$device_id");
            Intrinsics.checkNotNullParameter(device_type, "$device_type");
            Intrinsics.checkNotNullParameter(device_token, "$device_token");

            // The value is reparsed as an org.json object so the helper can read "success". A
            // JSONException here is caught by the outer catch and rethrown unchanged.
            JSONObject response = new JSONObject(itemData.toString());

            try {
                String success = AppUtils.helpers.getStringOrEmpty(response, "success");

                // The comparison is exact and case-sensitive. Any other value, including the empty
                // result for a missing key, leaves the row and the cart untouched.
                if (StringsKt.equals(success, "1", false)) {
                    ((TextView) holder.itemView.findViewById(R.id.tvCount)).setText("Qty" + ':' + adapter.mode);
                    if (StringsKt.equals(flag, "true", false)) {
                        adapter.viewModel.getCartDetailsStepOne(user_id, city, page, limit, adapter.flag);

                    } else {
                        adapter.viewModel.getGuestCartDetailsStepOne(device_id, device_type, device_token, city, page, adapter.flag);

                    }
                }

            } catch (Exception e) {
                // Failures while reading the response or updating the row are only printed, and
                // the observer stays registered.
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            // The throwable is rethrown as it is, without wrapping, so its original type reaches
            // the caller.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
