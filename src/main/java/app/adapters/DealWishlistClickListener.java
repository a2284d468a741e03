/*
 * Toggles a deal item's wishlist flag and heart icon when its favourite button is clicked, then
 * reports the item id to an optional StringCallback. If the IS_LOGGED_IN preference does not mark
 * the user as logged in, a login snackbar is shown and nothing changes.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem;

import app.dashboard.listeners.StringCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;

public final class DealWishlistClickListener implements View.OnClickListener {

    public final DealsDayListAdapter.DealsDayViewHolder holder;
    public final HomeAlgoliaResponseItem item;
    public final StringCallback wishlistListener;

    public DealWishlistClickListener(DealsDayListAdapter.DealsDayViewHolder viewHolder,
                                     HomeAlgoliaResponseItem hItem,
                                     StringCallback callback) {
        this.holder = viewHolder;
        this.item = hItem;
        this.wishlistListener = callback;

    }

    @Override
    public final void onClick(View v) {
        final RecyclerView.ViewHolder holder = this.holder;
        final HomeAlgoliaResponseItem item = this.item;
        final StringCallback wishlistListener = this.wishlistListener;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$dealsDayDataModel");
        PreferenceUtility preferenceUtility = PreferenceUtility.instance;
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // Logged in means the IS_LOGGED_IN preference equals "true" exactly; a missing key falls
        // back to "" and counts as logged out.
        if (kotlin.text.StringsKt.equals(PreferenceUtility.getInstance(context).getString("IS_LOGGED_IN", ""), "true", false)) {
            // The flag is a string: "1" flips to "0" with the outline icon, and any other value,
            // including null, flips to "1" with the filled icon.
            if (Intrinsics.areEqual(item.isWishlist(), "1")) {
                item.setWishlist("0");
                ((ImageButton) holder.itemView.findViewById(R.id.btnProdFav)).setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_fav));
            } else {
                item.setWishlist("1");
                ((ImageButton) holder.itemView.findViewById(R.id.btnProdFav))
                        .setImageDrawable(holder.itemView.getContext().getResources()
                                .getDrawable(R.drawable.ic_baseline_favorite_24));
            }

            // The callback is optional and receives the id after the flag has flipped, so it sees
            // the new state.
            if (wishlistListener != null) {
                wishlistListener.onResult(String.valueOf(item.getId()));

            }


        } else {
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            ImageButton view = (ImageButton) holder.itemView.findViewById(R.id.btnProdFav);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.btnProdFav");

            String nav_str = holder.itemView.getContext().getResources().getString(R.string.login_to_perform_action);
            Intrinsics.checkNotNullExpressionValue(nav_str, "itemView.context.resourc\u2026.login_to_perform_action)");
            // The snackbar is anchored on the favourite button itself, not on the whole row.
            helpers.showSnackbar(view, nav_str, 1, null);
        }

    }
}
