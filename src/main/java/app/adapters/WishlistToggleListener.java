/*
 * Toggles the wishlist flag of a top-offer product from its heart button. When the IS_LOGGED_IN
 * preference is exactly true, the product at the stored position flips between "1" and "0" and the
 * button icon is swapped. The whole adapter is then refreshed, and the product id goes to the home
 * fragment callback if one is set. Otherwise a snackbar asks the user to log in.
 */
package app.adapters;

import android.view.View;

import app.dashboard.listeners.StringCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import com.shop.ini.R;
import kotlin.jvm.internal.Intrinsics;

public final class WishlistToggleListener implements View.OnClickListener {
    public final TopOfferAdapter adapter;
    public final int position;
    public final TopOfferAdapter.TopOfferViewHolder holder;

    @Override
    public final void onClick(View it) {
        if (kotlin.text.StringsKt.equals(PreferenceUtility.getInstance(adapter.context).getString("IS_LOGGED_IN", ""), "true", false)) {
            // Only the exact text "1" counts as wishlisted; any other value, null included, is
            // treated as not wishlisted and becomes "1".
            if (Intrinsics.areEqual(adapter.productArr.get(position).getWishlist(), "1")) {
                adapter.productArr.get(position).setWishlist("0");
                int activeIcon = R.drawable.ic_fav;
                holder.wishlistButton.setImageDrawable(adapter.context.getResources().getDrawable(activeIcon));
            } else {
                adapter.productArr.get(position).setWishlist("1");
                holder.wishlistButton.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            }
            // notifyDataSetChanged rebinds every visible row, not just this one.
            adapter.notifyDataSetChanged();
            StringCallback cb = adapter.homeFragmentCallback;
            if (cb != null) {
                String value = String.valueOf(adapter.productArr.get(position).getId());
                cb.onResult(value);
            }
        } else {
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            String message = adapter.context.getResources().getString(R.string.login_to_perform_action);
            helpers.showSnackbar(holder.wishlistButton, message, 1, null);
        }
    }

    public WishlistToggleListener(TopOfferAdapter adapter, int position, TopOfferAdapter.TopOfferViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
