/*
 * Handles the server's reply after a cart item is moved to the wishlist. If the parsed reply has
 * success equal to "1", it removes the item at the stored position from the adapter's cart list
 * and reports one removed row. It then asks the view model to reload cart details with the stored
 * user, city, product and quantity, and shows a toast. Any other reply changes nothing. All needed
 * values are captured in the constructor, so each instance belongs to one move request.
 */
package app.adapters;

import android.content.Context;

import com.shop.ini.R;
import com.shop.ini.webservice.response.cart.Good;

import java.util.List;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.FileUtils;
import androidx.lifecycle.Observer;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WishlistMoveCallback implements Observer {
		public final PlaceOrderGoodsAdapter cartAdapter;
		public final int position;
		public final String userId;
		public final String city;
		public final int productId;
		public final int quantity;
		public final PlaceOrderGoodsAdapter.CartViewHolder holder;

		public WishlistMoveCallback(PlaceOrderGoodsAdapter cartAdapter, int position, String userId, String city, int productId, int quantity, PlaceOrderGoodsAdapter.CartViewHolder holder) {
				this.cartAdapter = cartAdapter;
				this.position = position;
				this.userId = userId;
				this.city = city;
				this.productId = productId;
				this.quantity = quantity;
				this.holder = holder;
		}

		@Override
		public final void onChanged(Object response) {
				try {
						PlaceOrderGoodsAdapter adapter = this.cartAdapter;
						int position = this.position;
						String userId = this.userId;
						String city = this.city;
						int productId = this.productId;
						int quantity = this.quantity;
						PlaceOrderGoodsAdapter.CartViewHolder holder = this.holder;
						// The response must be a JsonObject; its string form is parsed as a JSON
						// object.
						JsonObject resp = (JsonObject)response;
						Intrinsics.checkNotNullParameter(adapter, "this$0");
						Intrinsics.checkNotNullParameter(userId, "$user_id");
						Intrinsics.checkNotNullParameter(city, "$city");
						Intrinsics.checkNotNullParameter(holder, "$holder");
						// Converts the Gson object to org.json through its text so the helper can
						// read it. A parse failure here escapes to the outer catch.
						JSONObject obj = new JSONObject(resp.toString());

						try {
								// An exact, case-sensitive comparison with "1".
								if (StringsKt.equals(AppUtils.helpers.getStringOrEmpty(obj, "success"), "1", false)) {
										List<Good> cartList = adapter.cartList;
										Good good = null;
										// A null list skips the removal, but the removal notice
										// below is still sent. A position past the list end
										// throws, and the inner catch takes it.
										if (cartList != null) {
												good = cartList.remove(position);
										}

										adapter.notifyItemRangeRemoved(position, 1);
										// The cart is reloaded with the adapter's current flag as
										// well as the captured values.
										adapter.viewModel.getCartDetailsStepOne(userId, city, productId, quantity, adapter.flag);
										Context context = adapter.context;
										String message = holder.itemView.getContext().getString(R.string.movedWishlist);
										Intrinsics.checkNotNullExpressionValue(message, "holder.itemView.context.\u2026g(R.string.movedWishlist)");
										FileUtils.showToast(context, message);
								}
						} catch (Exception e) {
								e.printStackTrace();
						}
				} catch (Throwable thrown) {
						// Cast and parse failures are rethrown as they are, not wrapped.
						throw sneakyThrow(thrown);
				}
		}

		// Rethrows checked exceptions such as JSONException without wrapping them.
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				// The generic cast is erased at runtime, so the original throwable is thrown, and
				// the return type only lets the caller write a throw statement.
				throw (T) thrown;
		}
}
