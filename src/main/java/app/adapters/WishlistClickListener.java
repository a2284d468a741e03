/*
 * Toggles a seller's wishlist state when tapped, for signed-in users. It then redraws the list and
 * reports the seller id to the adapter's callback. The state is kept on the adapter's seller entry
 * as the text "1" or "0", so later binds see the change. Users who are not signed in get a login
 * snackbar on the button instead.
 */
package app.adapters;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import com.shop.ini.R;

import app.dashboard.listeners.StringCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WishlistClickListener implements View.OnClickListener {
    public final FavSellerAdapter adapter;
    public final int position;
    public final FavSellerAdapter.FavSellerViewHolder holder;

    @Override
    public final void onClick(View view) {
        FavSellerAdapter adapter = this.adapter;
        int position = this.position;
        FavSellerAdapter.FavSellerViewHolder holder = this.holder;
        // Reads the IS_LOGGED_IN preference directly. Only exactly "true" counts, and a missing
        // key falls back to the empty string.
        if (StringsKt.equals(PreferenceUtility.getInstance(adapter.context).getString("IS_LOGGED_IN", ""), "true", false)) {
            ImageButton button;
            Resources resources;
            int iconRes;
            // "1" becomes "0" with ic_baseline_favorite_24. Any other value, null included,
            // becomes "1" with ic_fav.
            if (Intrinsics.areEqual(adapter.sellers.get(position).isWishlist(), "1")) {
                adapter.sellers.get(position).setWishlist("0");
                button = holder.favButton;
                resources = adapter.context.getResources();
                iconRes = R.drawable.ic_baseline_favorite_24;
            } else {
                adapter.sellers.get(position).setWishlist("1");
                button = holder.favButton;
                resources = adapter.context.getResources();
                iconRes = R.drawable.ic_fav;
            }
            button.setImageDrawable(resources.getDrawable(iconRes));
            // Rebinds every row from the updated sellers list after the icon is set.
            adapter.notifyDataSetChanged();
            StringCallback callback = adapter.callback;
            // The callback is optional; without one, the toggle only changes the list.
            if (callback != null) {
                callback.onResult(String.valueOf(adapter.sellers.get(position).getId()));
            }
        } else {
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            ImageButton button = holder.favButton;
            String string = adapter.context.getResources().getString(R.string.login_to_perform_action);
            helpers.showSnackbar(button, string, 1, null);
        }
    }

    public WishlistClickListener(FavSellerAdapter favSellerAdapter, int i, FavSellerAdapter.FavSellerViewHolder favSellerViewHolder) {
        this.adapter = favSellerAdapter;
        this.position = i;
        this.holder = favSellerViewHolder;
    }
}
