/*
 * Handles the server reply to moving one cart row to the wishlist. The reply is turned from a Gson
 * JsonObject into an org.json JSONObject, and success means its "success" field reads as the
 * string "1"; any other reply does nothing. On success the cart details are reloaded through the
 * owner's view model, using the user, city, quantity and page captured when the callback was made.
 */
package app.adapters;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.webservice.response.cart.Good;

import java.util.List;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.FileUtils;

/**
 * Observer for the response that moves a cart row to the wishlist. On success it drops the row,
 * reloads the cart and shows a toast.
 */
public final  class CartWishlistMoveCallback implements Observer {
   public final CartAdapter owner;
   public final int position;
   public final String userId;
   public final String city;
   public final  int qty;
   public final  int pageIndex;
   public final  CartAdapter.CartViewHolder holder;
    public CartWishlistMoveCallback(CartAdapter owner,int position,String userId,String city ,int qty,int pageIndex,CartAdapter.CartViewHolder holder){
        super();
        this.owner=owner;
        this.position=position;
        this.userId=userId;
        this.city=city;
        this.qty=qty;
        this.pageIndex= pageIndex;
        this.holder=holder;

    }
    @Override
    public final void onChanged(Object value) {
        // Errors split two ways: a failed cast or JSON parse reaches the outer catch and is
        // rethrown unchanged, while anything thrown after parsing is caught by the inner catch and
        // only printed.
        try {
            CartAdapter owner=this.owner;
            int pos = position;
            String user_id = userId;
            String city = this.city;
            int qty = this.qty;
            int page_index = this.pageIndex;
            RecyclerView.ViewHolder viewHolder = holder;
            com.google.gson.JsonElement response = (com.google.gson.JsonObject) value;
            JSONObject jsonObject = new JSONObject(response.toString());

            try {
                if ("1".equals(AppUtils.helpers.getStringOrEmpty(jsonObject, "success"))){
                    List<Good> goods = owner.goods;
                    int currentPosition = viewHolder.getAdapterPosition();
                    // The bounds check skips removal when the holder has no position or its index
                    // is past the end of the list, but the reload and the toast below still run.
                    if (goods != null && currentPosition != RecyclerView.NO_POSITION && currentPosition < goods.size()){
                        // The row's current index is read from its holder. Removing before
                        // notifying keeps the adapter count in step.
                        goods.remove(currentPosition);
                        owner.notifyItemRangeRemoved(currentPosition, 1);
                    }
                    owner.viewModel.getCartDetailsStepOne(user_id, city, qty, page_index, owner.extraInt);

                    Context context = owner.context;
                    String message = viewHolder.itemView.getContext().getString(R.string.movedWishlist);
                    FileUtils.showToast(context, message);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is;
        // returning RuntimeException lets the caller write throw rethrow(...).
        throw (T) thrown;
    }
}
