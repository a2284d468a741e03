/*
 * Handles the server reply to removing a cart row. The reply is parsed as JSON, and only when its
 * success field equals "1" does the observer drop the row at the stored position, show the reply's
 * message and, if a payment filter is set, ask the adapter's view model for the guest cart again
 * with the stored device values. Errors after parsing are printed and swallowed, while a parse
 * failure is rethrown through sneakyThrow.
 */
package app.adapters;

import app.util.AppUtils;
import app.util.FileUtils;
import com.shop.ini.webservice.response.cart.AllProduct;
import androidx.lifecycle.Observer;
import org.json.JSONObject;

public final class HomeDataCall implements Observer {
    public final int position;
    public final String deviceId;
    public final String deviceType;
    public final String deviceToken;
    public final CartListAdapter cartListAdapter;

    public HomeDataCall(CartListAdapter cartListAdapter, int position, String deviceId, String deviceType, String deviceToken) {
        this.cartListAdapter = cartListAdapter;
        this.position = position;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.deviceToken = deviceToken;
    }

    @Override
    public final void onChanged(Object response) {
        try {
            CartListAdapter cartListAdapter = this.cartListAdapter;
            int position = this.position;
            String deviceId = this.deviceId;
            String deviceType = this.deviceType;
            String deviceToken = this.deviceToken;
            // The JSONObject constructor throws a checked JSONException on malformed text, which
            // skips the inner catch and reaches the outer one.
            JSONObject respObj = new JSONObject(response.toString());

            try {
                if ("1".equals(AppUtils.helpers.getStringOrEmpty(respObj, "success"))) {
                    if (cartListAdapter.cartItems != null) {
                        AllProduct removedProduct = cartListAdapter.cartItems.remove(position);
                    }

                    // Runs even when cartItems is null, telling the RecyclerView that the one row
                    // at position is gone.
                    cartListAdapter.notifyItemRangeRemoved(position, 1);
                    String message = AppUtils.helpers.getStringOrEmpty(respObj, "message");
                    if (message != null) {
                        FileUtils.showToast(cartListAdapter.context, message);
                    }

                    Integer paymentFilter = cartListAdapter.paymentFilter;
                    // Without a payment filter, the cart is not requested again.
                    if (paymentFilter != null) {
                        cartListAdapter.viewModel.getGuestCartDetailsStepOne(deviceId, deviceType, deviceToken, cartListAdapter.city,
                                paymentFilter, cartListAdapter.listMode);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from the JSONObject constructor) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase T, so this cast is never checked at runtime and the original throwable
        // propagates as is; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
