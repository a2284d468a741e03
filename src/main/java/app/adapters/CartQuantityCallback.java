/*
 * Observes the server reply to a cart quantity change for one CartAdapter row. On success it
 * updates that row's quantity label and asks the adapter's view model to reload the cart. The
 * constructor captures every value the reload needs, so each change needs its own instance. The
 * role string decides whether the reload goes through the logged-in path or the guest path.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class CartQuantityCallback implements androidx.lifecycle.Observer {

    public final CartAdapter.CartViewHolder holder;
    public final CartAdapter owner;
    /**
     * Holds the role argument, which onChanged compares with "true" to choose between the user
     * reload and the guest reload.
     */
    public final String isLoggedIn;
    public final String userId;
    public final String city;
    public final int position;
    public final int quantity;
    public final String deviceId;
    public final String deviceType;
    public final String deviceToken;

    public CartQuantityCallback(
            CartAdapter.CartViewHolder holder_, CartAdapter cartAdapter_, String role_, String user_id,
            String city_, int position_, int qty_, String device_id_,
            String device_type_, String device_token_
    ) {
        this.holder = holder_;
        this.owner = cartAdapter_;
        this.isLoggedIn = role_;
        this.userId = user_id;
        this.city = city_;
        this.position = position_;
        this.quantity = qty_;
        this.deviceId = device_id_;
        this.deviceType = device_type_;
        this.deviceToken = device_token_;
    }

    @Override
    public final void onChanged(Object response_) {
        try {
            final RecyclerView.ViewHolder holder = CartQuantityCallback.this.holder;
            final CartAdapter owner = CartQuantityCallback.this.owner;
            final String role = CartQuantityCallback.this.isLoggedIn;
            final String user_id = CartQuantityCallback.this.userId;
            final String city = CartQuantityCallback.this.city;
            final int position = CartQuantityCallback.this.position;
            final int quantity = CartQuantityCallback.this.quantity;
            final String device_id = CartQuantityCallback.this.deviceId;
            final String device_type = CartQuantityCallback.this.deviceType;
            final String device_token = CartQuantityCallback.this.deviceToken;


            // role is not checked here. It is only passed to StringsKt.equals.
            Intrinsics.checkNotNullParameter(holder, "$holder");
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(user_id, "$user_id");
            Intrinsics.checkNotNullParameter(city, "$city");
            Intrinsics.checkNotNullParameter(device_id, "$device_id");
            Intrinsics.checkNotNullParameter(device_type, "$device_type");
            Intrinsics.checkNotNullParameter(device_token, "$device_token");

            // Any response that is not a JsonObject throws ClassCastException, which the outer
            // catch rethrows.
            com.google.gson.JsonElement jsonResponse = (com.google.gson.JsonObject) response_;

            // Converting the Gson object to org.json lets the helper read its fields; a parse
            // failure here falls outside the inner try and leaves through the rethrow below.
            JSONObject jObj = new JSONObject(jsonResponse.toString());
            try {
                // The comparison is case-sensitive, so only the exact string "1" counts as
                // success; any other value leaves the row and the cart untouched.
                if (kotlin.text.StringsKt.equals(AppUtils.helpers.getStringOrEmpty(jObj, "success"), "1", false)) {
                    View view = holder.itemView;
                    TextView textView = (TextView) view.findViewById(R.id.tvCount);
                    // The label is built from owner.mode, not from the quantity captured in this
                    // callback.
                    textView.setText(("Qty:" + owner.mode));
                    if (kotlin.text.StringsKt.equals(role, "true", false)) {
                        // The logged-in reload passes the user id, city, row position, the
                        // captured quantity and owner.extraInt.
                        owner.viewModel.getCartDetailsStepOne(user_id, city, position, quantity, owner.extraInt);
                    } else {
                        // The guest reload identifies the cart by device id, type and token, and
                        // passes no quantity.
                        owner.viewModel.getGuestCartDetailsStepOne(device_id, device_type, device_token, city, position, owner.extraInt);
                    }
                }
            } catch (Exception s) {
                // Errors inside the success branch, such as a missing tvCount view, are only
                // printed, so the observer keeps receiving updates.
                s.printStackTrace();
            }
        } catch (Throwable thrown) {
            // Rethrows the exact Throwable, checked or unchecked, without wrapping it.
            throw rethrow(thrown);
        }

    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
