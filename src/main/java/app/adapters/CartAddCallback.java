/*
 * Handles the answer to a cart request made for one row of the adapter's cart list. When the
 * response's "success" value is "1", it removes that row, shows the response message and asks the
 * adapter's view model to reload the cart details. The constructor captures the row's Good object
 * by position, so onChanged can find the row again by identity even if the list shifted while the
 * request was pending. Errors inside the success branch are printed and swallowed. Errors
 * converting the observed value to a JSONObject are rethrown unchanged.
 */
package app.adapters;

import com.shop.ini.webservice.response.cart.Good;

import java.util.List;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.FileUtils;

public final class CartAddCallback implements androidx.lifecycle.Observer {
    public final PlaceOrderGoodsAdapter this$0;
    public final int $position;
    public final String $user_id;
    public final String $city;
    public final int $quantity;
    public final int $variantId;
    /**
     * Holds null when cartList is null or the position is out of range. In that case no row is
     * found by identity, but the message and the reload still happen.
     */
    private final Good $item;

    public CartAddCallback(PlaceOrderGoodsAdapter cartFragment2, int position, String userId, String city, int quantity, int variantId) {
        this.this$0 = cartFragment2;
        this.$position = position;
        this.$user_id = userId;
        this.$city = city;
        this.$quantity = quantity;
        this.$variantId = variantId;
        List<Good> items = cartFragment2.cartList;
        // The bounds check keeps a stale position from throwing: position 3 in a list of 3 gives
        // null instead of an IndexOutOfBoundsException.
        this.$item = (items != null && position >= 0 && position < items.size()) ? items.get(position) : null;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            PlaceOrderGoodsAdapter this$0 = this.this$0;
            int i = this.$position;
            String userId = this.$user_id;
            String city = this.$city;
            int quantity = this.$quantity;
            int variantId = this.$variantId;
            // The cast requires the observed value to be a Gson JsonObject; any other type fails
            // here and the outer catch rethrows it.
            com.google.gson.JsonElement apiResponse = (com.google.gson.JsonObject) obj;
            JSONObject jSONObject = new JSONObject(apiResponse.toString());
            try {
                AppUtils.AppHelpers appHelpers = AppUtils.helpers;
                // The last argument turns off case folding, so only exactly "1" counts; a missing
                // key or any other value leaves the list and the view model untouched.
                if (kotlin.text.StringsKt.equals(appHelpers.getStringOrEmpty(jSONObject, "success"), "1", false)) {
                    List<Good> list = this$0.cartList;
                    if (list != null) {
                        // The item captured when the request was made is looked up again, so i points at
                        // its current row before it is removed and notifyItemRangeRemoved(i, 1) is called.
                        i = -1;
                        for (int k = 0; k < list.size(); k++) {
                            // The match uses identity, not equals, so an equal but distinct Good
                            // is not taken. If the captured item moved from row 2 to row 1 because
                            // an earlier row was deleted, i becomes 1.
                            if (this.$item != null && list.get(k) == this.$item) {
                                i = k;
                                break;
                            }
                        }
                        if (i >= 0) {
                            list.remove(i);
                        }
                    }
                    // When cartList is null, i was never reset and still holds the constructor's
                    // position, so that position is reported as removed.
                    if (i >= 0) {
                        this$0.notifyItemRangeRemoved(i, 1);
                    }
                    String stringOrEmpty = appHelpers.getStringOrEmpty(jSONObject, "message");
                    if (stringOrEmpty != null) {
                        FileUtils.showToast(this$0.context, stringOrEmpty);
                    }
                    // Reloads the cart with the same user, city, quantity and variant plus the
                    // adapter's flag, after the local removal.
                    this$0.viewModel.getCartDetailsStepOne(userId, city, quantity, variantId, this$0.flag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            // lets a parse failure of the response propagate unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast is erased at run time, so a checked Throwable passes out without a throws
     * clause. The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
