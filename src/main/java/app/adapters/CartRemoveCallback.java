/*
 * Reacts to the server reply after a cart item is removed. The observed value is a Gson
 * JsonObject, which is re-parsed as an org.json JSONObject. When its success field equals "1", the
 * item at the captured position is dropped from the adapter's goods list and its row removal is
 * notified. Any server message is then toasted, and the cart details are requested again through
 * the adapter's view model with the captured user, city and quantity bounds.
 */
package app.adapters;

import com.shop.ini.webservice.response.cart.Good;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.FileUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CartRemoveCallback implements androidx.lifecycle.Observer {
    public final CartAdapter f$0;
    public final int f$1;
    public final String f$2;
    public final String f$3;
    public final int f$4;
    public final int f$5;

    public CartRemoveCallback(CartAdapter cartAdapter, int position, String userId, String city, int minQty, int maxQty) {
        this.f$0 = cartAdapter;
        this.f$1 = position;
        this.f$2 = userId;
        this.f$3 = city;
        this.f$4 = minQty;
        this.f$5 = maxQty;
    }

    @Override
    public final void onChanged(Object apiResponse) {
        CartAdapter presenter = this.f$0;
        int position = this.f$1;
        String user_id = this.f$2;
        String city = this.f$3;
        int minQty = this.f$4;
        int maxQty = this.f$5;
        // Any other observed type fails here with ClassCastException.
        com.google.gson.JsonElement response = (com.google.gson.JsonObject) apiResponse;

        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(user_id, "$user_id");
        Intrinsics.checkNotNullParameter(city, "$city");
        JSONObject jsonObject;
        // Round-tripping through toString turns the Gson tree into org.json; a parse failure is
        // rethrown unchanged below.
        try {
            jsonObject = new JSONObject(response.toString());
        } catch (JSONException e) {
            // Propagates the parse failure without wrapping it
            throw sneakyThrow(e);
        }
        try {
            // The match on "1" is exact and case-sensitive, and any other value leaves the cart
            // untouched.
            if (StringsKt.equals(AppUtils.helpers.getStringOrEmpty(jsonObject, "success"), "1", false)) {
                Good good = null;
                List<? extends Good> list = presenter.goods;
                if (list != null) {
                    good = list.remove(position);
                }

                // Notifies only the one row at position, so the rows after it shift up without a
                // full rebind.
                presenter.notifyItemRangeRemoved(position, 1);
                String message = AppUtils.helpers.getStringOrEmpty(jsonObject, "message");
                if (message != null) {
                    FileUtils.showToast(presenter.context, message);
                }

                // Requests the cart again with the arguments captured when the listener was built;
                // extraInt is read from the adapter at this moment.
                presenter.viewModel.getCartDetailsStepOne(user_id, city, minQty, maxQty, presenter.extraInt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
