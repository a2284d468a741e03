/*
 * Toggles a trending product's wishlist flag when the heart button is tapped, but only for
 * logged-in users. The flag lives on the product object in the adapter's productArr as "1" or "0".
 * After the flag is flipped and the button drawable swapped, the adapter is refreshed and the
 * product id is passed to the adapter's homeListener. Logged-out users get a snackbar asking them
 * to log in instead.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageButton;

import com.shop.ini.R;

import app.dashboard.listeners.StringCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TrendingWishlistClickListener implements View.OnClickListener {
    public final TrendingProductAdapter f$0;
    public final int f$1;
    public final TrendingProductAdapter.TopOfferViewHolder f$2;

    public TrendingWishlistClickListener(TrendingProductAdapter trendingProductAdapter, int position, TrendingProductAdapter.TopOfferViewHolder topOfferViewHolder) {
        this.f$0 = trendingProductAdapter;
        this.f$1 = position;
        this.f$2 = topOfferViewHolder;
    }

    @Override
    public final void onClick(View view) {
        TrendingProductAdapter adapter = this.f$0;
        int position = this.f$1;
        TrendingProductAdapter.TopOfferViewHolder holder = this.f$2;

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Logged in means the IS_LOGGED_IN preference equals "true" exactly; a missing value
        // defaults to "" and counts as logged out.
        if (StringsKt.equals(PreferenceUtility.getInstance(adapter.context).getString("IS_LOGGED_IN", ""), "true", false)) {
            // Any value other than "1", including null, is treated as not wishlisted and becomes
            // "1".
            if (Intrinsics.areEqual(adapter.productArr.get(position).getWishlist(), "1")) {
                adapter.productArr.get(position).setWishlist("0");
                holder.favoriteButton.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            } else {
                adapter.productArr.get(position).setWishlist("1");
                holder.favoriteButton.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.ic_fav));
            }
            // Rebinds every row rather than only this one.
            adapter.notifyDataSetChanged();
            StringCallback wishListListener = adapter.homeListener;
            if (wishListListener != null) {
                // String.valueOf turns an id of 42 into "42", and a null id is sent as the text
                // "null".
                wishListListener.onResult(String.valueOf(adapter.productArr.get(position).getId()));
            }
            return;
        }
        AppUtils.AppHelpers appHelpers = AppUtils.helpers;
        ImageButton imageButton = holder.favoriteButton;
        String string = adapter.context.getResources().getString(R.string.login_to_perform_action);
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr….login_to_perform_action)");
        // The snackbar is anchored to the favourite button of the tapped row.
        appHelpers.showSnackbar(imageButton, string, 1, null);
    }
}
