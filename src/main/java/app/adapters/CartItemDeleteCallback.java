/*
 * Observer for the reply to a cart-item delete request. It parses the JSON reply, and when the
 * success field is "1" it removes the row from the adapter's cart list and shows a toast. It then
 * asks the view model to reload cart details with the user, city and cart settings captured when
 * the request was made. Failures inside that success handling are printed and swallowed. Any other
 * throwable, such as a failed cast of the response or bad JSON, is rethrown unchecked.
 */
package app.adapters;

import android.content.Context;

import app.util.AppUtils;
import app.util.FileUtils;
import com.shop.ini.R;
import com.shop.ini.webservice.response.cart.AllProduct;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

public final class CartItemDeleteCallback implements androidx.lifecycle.Observer {

    public final CartProductAdapter adapter;

    public final int position;

    public final CartProductAdapter.CartViewHolder holder;

    public final String userId;

    public final String city;

    public final int cartFlag;

    public final int cartOption;

    public CartItemDeleteCallback(CartProductAdapter cartProductAdapter, int position, CartProductAdapter.CartViewHolder cartViewHolder, String userId, String city, int cartFlag, int cartOption) {
        this.adapter = cartProductAdapter;
        this.position = position;
        this.holder = cartViewHolder;
        this.userId = userId;
        this.city = city;
        this.cartFlag = cartFlag;
        this.cartOption = cartOption;
    }

    @Override
    public final void onChanged(Object response) {
        try {
            CartProductAdapter this$0 = this.adapter;
            int position = this.position;
            CartProductAdapter.CartViewHolder holder = this.holder;
            String user_id = this.userId;
            String city = this.city;
            int cartFlag = this.cartFlag;
            int cartOption = this.cartOption;
            com.google.gson.JsonElement apiResponse = (com.google.gson.JsonObject) response;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(holder, "$holder");
            Intrinsics.checkNotNullParameter(user_id, "$user_id");
            Intrinsics.checkNotNullParameter(city, "$city");
            // The Gson object is re-serialized into org.json so the shared helper can read string
            // fields by name.
            JSONObject successObject = new JSONObject(apiResponse.toString());
            try {
                AppUtils.AppHelpers appHelpers = AppUtils.helpers;
                if (kotlin.text.StringsKt.equals(appHelpers.getStringOrEmpty(successObject, "success"), "1", false)) {
                    List<AllProduct> list = this$0.cartList;
                    // The holder's current adapter position is used rather than the captured
                    // position, because earlier deletions can shift rows. For example, after row 0
                    // is removed, a row bound at index 2 now sits at index 1.
                    int currentPosition = holder.getAdapterPosition();
                    // Removal is skipped when the holder is detached (NO_POSITION) or the index is
                    // past the end, so a late or repeated reply removes nothing.
                    if (list != null && currentPosition != RecyclerView.NO_POSITION && currentPosition < list.size()) {
                        list.remove(currentPosition);
                        this$0.notifyItemRangeRemoved(currentPosition, 1);
                    }
                    // In an Arabic locale the local item_deleted text is shown. Otherwise the
                    // server's message field is shown when it is not null.
                    if (appHelpers.isArabicLocale(this$0.context)) {
                        Context context = this$0.context;
                        String string = holder.itemView.getContext().getString(R.string.item_deleted);
                        Intrinsics.checkNotNullExpressionValue(string, "holder.itemView.context.…ng(R.string.item_deleted)");
                        FileUtils.showToast(context, string);
                    } else {
                        String stringOrEmpty = appHelpers.getStringOrEmpty(successObject, "message");
                        if (stringOrEmpty != null) {
                            FileUtils.showToast(this$0.context, stringOrEmpty);
                        }
                    }
                    // isSplitOrder must be integer text. parseInt throws NumberFormatException
                    // otherwise, and the inner catch only prints it, so the cart is then not
                    // reloaded.
                    this$0.viewModel.getCartDetailsStepOne(user_id, city, cartFlag, cartOption, Integer.parseInt(this$0.isSplitOrder));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
