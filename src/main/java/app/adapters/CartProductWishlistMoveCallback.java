package app.adapters;

import android.content.Context;

import com.shop.ini.R;
import com.shop.ini.webservice.response.cart.AllProduct;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.FileUtils;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the reply to a move-to-wishlist request for one cart row. The row position is read from
 * the holder when the reply arrives; the other values are captured when the callback is built.
 */
public final class CartProductWishlistMoveCallback implements Observer {
    public final CartProductAdapter adapter;

    public final int position;

    public final String userId;

    public final String city;

    public final int productId;
    public final int quantity;

    public final CartProductAdapter.CartViewHolder holder;

    public CartProductWishlistMoveCallback(CartProductAdapter wishlistAdapter, int position, String userId, String city, int productId, int quantity, CartProductAdapter.CartViewHolder wishlistViewHolder) {
        this.adapter = wishlistAdapter;
        this.position = position;
        this.userId = userId;
        this.city = city;
        this.productId = productId;
        this.quantity = quantity;
        this.holder = wishlistViewHolder;
    }

    @Override
    public final void onChanged(Object apiResponse) {
        CartProductAdapter wishlistAdapter = this.adapter;
        int position = this.position;
        String userId = this.userId;
        String city = this.city;
        int productId = this.productId;
        int quantity = this.quantity;
        CartProductAdapter.CartViewHolder wishlistViewHolder = this.holder;
        // The reply must be a JsonObject. Any other type fails this cast with
        // ClassCastException.
        JsonObject response = (JsonObject) apiResponse;
        Intrinsics.checkNotNullParameter(wishlistAdapter, "this$0");
        Intrinsics.checkNotNullParameter(userId, "$user_id");
        Intrinsics.checkNotNullParameter(city, "$city");
        Intrinsics.checkNotNullParameter(wishlistViewHolder, "$holder");
        JSONObject jsonObject;
        try {
            // A parse failure is rethrown unchecked and escapes onChanged, because the guarded
            // block only starts after parsing.
            jsonObject = new JSONObject(response.toString());
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        try {
            if (kotlin.text.StringsKt.equals(AppUtils.helpers.getStringOrEmpty(jsonObject, "success"), "1", false)) {
                List<AllProduct> list = wishlistAdapter.cartList;
                int currentPosition = wishlistViewHolder.getAdapterPosition();
                if (list != null && currentPosition != RecyclerView.NO_POSITION && currentPosition < list.size()) {
                    // The list shrinks before the removal is announced, so the item count already
                    // matches.
                    list.remove(currentPosition);
                    wishlistAdapter.notifyItemRangeRemoved(currentPosition, 1);
                }

                // parseInt throws on a non-numeric isSplitOrder. The catch below prints it after the
                // row is already gone, so no toast appears.
                wishlistAdapter.viewModel.getCartDetailsStepOne(userId, city, productId, quantity, Integer.parseInt(wishlistAdapter.isSplitOrder));
                Context context = wishlistAdapter.context;
                String string = wishlistViewHolder.itemView.getContext().getString(R.string.movedWishlist);
                Intrinsics.checkNotNullExpressionValue(string, "holder.itemView.context.…g(R.string.movedWishlist)");
                FileUtils.showToast(context, string);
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
