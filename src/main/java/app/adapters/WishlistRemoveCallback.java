/*
 * Observer for the reply to removing a seller from the wishlist. When the reply's success field
 * equals "0", it deletes the row at the captured position, shows a snackbar and stores the
 * remaining count in the SELLER_WISHLIST_COUNT preference. When the host is the wishlist activity,
 * it also updates the title count, or hides the clear button once the list is empty. Errors inside
 * that handling are printed and swallowed. Other throwables, such as a failed cast of the
 * response, are rethrown unchecked.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.PreferenceUtility;
import com.shop.ini.R;
import com.shop.ini.webservice.response.wishlist.Wishlistsellers;
import com.shop.ini.wishlist.WishListActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.json.JSONObject;

public final class WishlistRemoveCallback implements androidx.lifecycle.Observer {

    public final SellerWishlistAdapter adapter;

    public final int position;

    public final SellerWishlistAdapter.SellerViewHolder holder;

    public WishlistRemoveCallback(SellerWishlistAdapter sellerWishlistAdapter, int position, SellerWishlistAdapter.SellerViewHolder sellerViewHolder) {
        this.adapter = sellerWishlistAdapter;
        this.position = position;
        this.holder = sellerViewHolder;
    }

    @Override
    public final void onChanged(Object response) {
        try {
            SellerWishlistAdapter this$0 = this.adapter;
            int position = this.position;
            SellerWishlistAdapter.SellerViewHolder holder = this.holder;
            com.google.gson.JsonElement apiResponse = (com.google.gson.JsonObject) response;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(holder, "$holder");
            // The Gson object is re-serialized into org.json so the shared helper can read string
            // fields by name.
            JSONObject successObject = new JSONObject(apiResponse.toString());
            try {
                AppUtils.AppHelpers appHelpers = AppUtils.helpers;
                // Only a success value of exactly "0" triggers removal. Any other value leaves the
                // list and the UI unchanged.
                if (kotlin.text.StringsKt.equals(appHelpers.getStringOrEmpty(successObject, "success"), "0", false)) {
                    List<Wishlistsellers> list = this$0.sellers;
                    if (list != null) {
                        // Removal uses the position captured when the request was made, not the
                        // holder's current position. An index past the end throws
                        // IndexOutOfBoundsException, which the inner catch prints.
                        list.remove(position);
                    }
                    // The adapter is notified of the removed row even when the list is null.
                    this$0.notifyItemRangeRemoved(position, 1);
                    // In an Arabic locale the local removeWishList text is shown. Otherwise the
                    // server's data field is shown when it is not null.
                    if (appHelpers.isArabicLocale(this$0.context)) {
                        View itemView = holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                        String string = this$0.context.getString(R.string.removeWishList);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.removeWishList)");
                        appHelpers.showSnackbar(itemView, string, 1, null);
                    } else {
                        String stringOrEmpty = appHelpers.getStringOrEmpty(successObject, "data");
                        if (stringOrEmpty != null) {
                            View itemView = holder.itemView;
                            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                            appHelpers.showSnackbar(itemView, stringOrEmpty, 1, null);
                        }
                    }
                    Context context = this$0.context;
                    Intrinsics.checkNotNull(context);
                    PreferenceUtility instance = PreferenceUtility.getInstance(context);
                    List<Wishlistsellers> list2 = this$0.sellers;
                    // The remaining count is saved as text; for example, removing one of four
                    // sellers stores "3".
                    instance.putString("SELLER_WISHLIST_COUNT", (list2 != null ? Integer.valueOf(list2.size()) : null).toString());
                    List<Wishlistsellers> list3 = this$0.sellers;
                    // When the list becomes empty the title drops its count, and the
                    // clear-wishlist button is hidden.
                    if (list3 != null && list3.size() == 0) {
                        Context context2 = this$0.context;
                        // Title and button updates happen only when the context is a
                        // WishListActivity. Other hosts get only the snackbar and the saved count.
                        if (context2 instanceof WishListActivity) {
                            View findCachedViewById = ((WishListActivity) context2).findCachedViewById(R.id.wlTooltitle);
                            Context context3 = this$0.context;
                            Intrinsics.checkNotNull(context3);
                            ((TextView) findCachedViewById).setText(((WishListActivity) context3).getString(R.string.txt_favourites));
                            ((TextView) ((WishListActivity) this$0.context).findCachedViewById(R.id.tvClearWishlist)).setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    // When the list is not empty, the title becomes the txt_favourites text
                    // followed by the count in parentheses, for example "<favourites> (3)".
                    Context context4 = this$0.context;
                    if (context4 instanceof WishListActivity) {
                        View findCachedViewById3 = ((WishListActivity) context4).findCachedViewById(R.id.wlTooltitle);
                        StringBuilder sb = new StringBuilder();
                        Context context5 = this$0.context;
                        Intrinsics.checkNotNull(context5);
                        sb.append(((WishListActivity) context5).getString(R.string.txt_favourites));
                        sb.append(" (");
                        List<Wishlistsellers> list4 = this$0.sellers;
                        sb.append(list4 != null ? Integer.valueOf(list4.size()) : null);
                        sb.append(')');
                        ((TextView) findCachedViewById3).setText(sb.toString());
                    }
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
