/*
 * Observes the server reply to removing a product from a guest cart. On success it drops the
 * product at the captured position from the adapter's list, tells RecyclerView that one row went,
 * shows the reply's message as a toast and reloads the guest cart through the adapter's view
 * model. The position is fixed when the callback is created, so it must still match the list when
 * the reply arrives.
 */
package app.adapters;

import com.shop.ini.webservice.response.cart.AllProduct;

import app.util.AppUtils;
import app.util.FileUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class GuestCartProductRemoveCallback implements androidx.lifecycle.Observer {

    public final CartProductAdapter owner;
    /**
     * Index into owner.cartList, fixed when the callback was created.
     */
    public final int productPosition;
    public final String deviceId;
    public final String deviceType;
    public final String deviceToken;
    public final String city;
    public final int quantity;

    public GuestCartProductRemoveCallback(CartProductAdapter owner_, int position, String device_id,
                               String device_type, String device_token,
                               String city_, int quantity_) {
        this.owner = owner_;
        this.productPosition = position;
        this.deviceId = device_id;
        this.deviceType = device_type;
        this.deviceToken = device_token;
        this.city = city_;
        this.quantity = quantity_;
    }

    @Override
    public final void onChanged(Object res) {
        try {
            final CartProductAdapter owner = GuestCartProductRemoveCallback.this.owner;
            final int position = GuestCartProductRemoveCallback.this.productPosition;
            final String device_id = GuestCartProductRemoveCallback.this.deviceId;
            final String device_type = GuestCartProductRemoveCallback.this.deviceType;
            final String device_token = GuestCartProductRemoveCallback.this.deviceToken;
            final String city_ = GuestCartProductRemoveCallback.this.city;
            final int qty = GuestCartProductRemoveCallback.this.quantity;

            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(device_id, "$device_id");
            Intrinsics.checkNotNullParameter(device_type, "$device_type");
            Intrinsics.checkNotNullParameter(device_token, "$device_token");
            Intrinsics.checkNotNullParameter(city_, "$city");

            // Any response that is not a JsonObject throws ClassCastException, which the outer
            // catch rethrows.
            com.google.gson.JsonElement p1 = (com.google.gson.JsonObject) res;

            JSONObject jObj = new JSONObject(p1.toString());
            try {
                // Nothing in the list or UI changes unless the "success" field and "1" pass
                // StringsKt.equals.
                if (kotlin.text.StringsKt.equals(AppUtils.helpers.getStringOrEmpty(jObj, "success"), "1", false)) {
                    List<AllProduct> cartList = owner.cartList;

                    if (cartList != null) {
                        // Removing by index throws IndexOutOfBoundsException if the list has
                        // shrunk to position or below; the inner catch prints it, and the notify,
                        // toast and reload are skipped.
                        AllProduct removedItem = cartList.remove(position);
                    }

                    // Runs after the list removal, so the adapter's item count already reflects
                    // the lost row when RecyclerView asks for it.
                    owner.notifyItemRangeRemoved(position, 1);

                    String message = AppUtils.helpers.getStringOrEmpty(jObj, "message");

                    if (message != null) {
                        FileUtils.showToast(owner.context, message);
                    }

                    // Integer.parseInt needs owner.isSplitOrder to hold digits; a non-numeric
                    // value throws after the toast has shown, and the reload is skipped.
                    owner.viewModel.getGuestCartDetailsStepOne(
                            device_id,
                            device_type,
                            device_token,
                            city_,
                            qty,
                            Integer.parseInt(owner.isSplitOrder)
                    );


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
