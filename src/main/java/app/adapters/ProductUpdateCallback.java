/*
 * Observes the server reply to a cart quantity update for one CartListAdapter row. The JsonObject
 * is turned into an org.json JSONObject; when its "success" text contains "1", the row's count
 * label shows the adapter's quantity and the cart is reloaded through the adapter's view model,
 * keyed by user id for logged-in users or by device id, type and token for guests. Errors after
 * parsing are printed, not thrown; only a parse failure escapes.
 */
package app.adapters;

import android.widget.TextView;

import com.shop.ini.R;

import androidx.lifecycle.Observer;
import com.google.gson.JsonObject;

import app.util.AppUtils;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductUpdateCallback implements Observer {
    public final CartListAdapter.CartItemHolder holder;
    public final CartListAdapter adapter;
    public final String isLoggedIn;
    public final String userId;
    public final String deviceId;
    public final String deviceType;
    public final String deviceToken;

    @Override
    public final void onChanged(Object value) {
        JsonObject response = (JsonObject) value;
        JSONObject json;
        try {
            json = new JSONObject(response.toString());
        } catch (JSONException e) {
            // rethrow lets the checked JSONException leave onChanged unwrapped, although the
            // Observer method cannot declare it.
            throw rethrow(e);
        }

        try {
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            // A substring test, so a success value of "1" or "10" both pass.
            if (StringsKt.contains((CharSequence)helpers.getStringOrEmpty(json, "success"), (CharSequence)"1", false)) {
                ((TextView)holder.itemView.findViewById(R.id.tvCount)).setText((CharSequence)("Qty:" + adapter.quantity));
                // The logged-in reload needs both paymentFilter and statusFilter non-null, the
                // guest reload only paymentFilter; otherwise no reload is requested.
                if (StringsKt.contains((CharSequence)isLoggedIn, (CharSequence)"true", false)) {
                    Integer paymentFilter = adapter.paymentFilter;
                    if (paymentFilter != null && adapter.statusFilter != null) {
                        adapter.viewModel.getCartDetailsStepOne(userId, adapter.city, paymentFilter, adapter.statusFilter, adapter.listMode);
                    }
                } else {
                    Integer paymentFilter = adapter.paymentFilter;
                    if (paymentFilter != null) {
                        adapter.viewModel.getGuestCartDetailsStepOne(deviceId, deviceType, deviceToken, adapter.city, paymentFilter, adapter.listMode);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ProductUpdateCallback(CartListAdapter.CartItemHolder holder, CartListAdapter adapter, String isLoggedIn,
                                 String userId, String deviceId, String deviceType, String deviceToken) {
        this.holder = holder;
        this.adapter = adapter;
        this.isLoggedIn = isLoggedIn;
        this.userId = userId;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.deviceToken = deviceToken;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
