/*
 * Observer for the move-to-wishlist response. It converts the Gson JsonObject to an org.json
 * JSONObject. When its success field reads "1", it reloads the cart through the view model using
 * the activity's current city, province, address and delivery type, then shows a confirmation
 * toast. Failures after parsing are printed and swallowed, while a cast or parse failure is
 * rethrown unchecked.
 */
package app.cart.handlers;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;

import java.util.Objects;

import com.google.gson.JsonObject;
import androidx.lifecycle.Observer;
import app.util.AppUtils;
import app.util.FileUtils;

import org.json.JSONObject;

public final class CartMoveToWishlistCallback implements Observer {
    public final CartActivity activity;

    public CartMoveToWishlistCallback(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override
    public final void onChanged(Object value) {
        try {
            JsonObject response = (JsonObject) value;
            // The toString round trip gives the AppUtils helper the org.json object it reads
            // fields from.
            JSONObject responseObject = new JSONObject(response.toString());
            try {
                if ("1".equals(AppUtils.helpers.getStringOrEmpty(responseObject, "success"))) {
                    CartViewModel viewModel = activity.getViewModel();
                    String userId = activity.userId;
                    String cityId = activity.cityId;
                    // Each requireNonNull throws a NullPointerException that the inner catch logs,
                    // so a missing value skips both the reload and the toast.
                    Objects.requireNonNull(cityId);
                    String provinceCode = activity.provinceCode;
                    Objects.requireNonNull(provinceCode);
                    // Province, address and delivery type must be numeric strings: "12" becomes
                    // 12, but "" or "abc" throws NumberFormatException, which is logged and not
                    // shown.
                    int parseInt = Integer.parseInt(provinceCode);
                    String addressInfoId = activity.addressInfoId;
                    Objects.requireNonNull(addressInfoId);
                    int parseInt2 = Integer.parseInt(addressInfoId);
                    String deliveryType = activity.deliveryType;
                    Objects.requireNonNull(deliveryType);
                    viewModel.getCartDetailsStepOne(userId, cityId, parseInt, parseInt2, Integer.parseInt(deliveryType));
                    String string = activity.getString(R.string.movedWishlist);
                    FileUtils.showToast(activity, string);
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
