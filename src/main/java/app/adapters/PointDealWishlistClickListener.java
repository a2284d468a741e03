/*
 * Toggles the wishlist state of a deal row in DealsDayFavSellerAdapter. A logged-in user flips the
 * item's isWishlist flag between "1" and "0", and the btnProdFav icon is swapped to match. The
 * product id is then passed to the optional StringCallback. A user who is not logged in only sees
 * a snackbar asking them to log in. The model and icon change before the callback runs, so the row
 * shows the new state at once.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.shop.ini.R;
import com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem;

import app.dashboard.listeners.StringCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PointDealWishlistClickListener implements View.OnClickListener {
    public final DealsDayFavSellerAdapter.DealsDayViewHolder holder;
    public final HomeAlgoliaResponseItem dealItem;
    public final StringCallback callback;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DealsDayFavSellerAdapter.DealsDayViewHolder dealHolder = holder;
        HomeAlgoliaResponseItem dealsDayDataModel = dealItem;
        StringCallback wishlistCallback = callback;
        PreferenceUtility instance = PreferenceUtility.instance;
        Context context = dealHolder.itemView.getContext();
        // A missing IS_LOGGED_IN value reads as the empty default and counts as logged out; only
        // the exact, case-sensitive text "true" passes.
        String pref = PreferenceUtility.getInstance(context).getString("IS_LOGGED_IN", "");
        if (StringsKt.equals(pref, "true", false)) {
            // Any value other than "1", including null, is treated as not wishlisted and becomes
            // "1".
            if (Intrinsics.areEqual(dealsDayDataModel.isWishlist(), "1")) {
                dealsDayDataModel.setWishlist("0");
                ((ImageButton) dealHolder.itemView.findViewById(R.id.btnProdFav)).setImageDrawable(dealHolder.itemView.getContext().getResources().getDrawable(R.drawable.ic_fav));
            } else {
                dealsDayDataModel.setWishlist("1");
                ((ImageButton) dealHolder.itemView.findViewById(R.id.btnProdFav)).setImageDrawable(dealHolder.itemView.getContext().getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            }
            // With a null callback, the local flag and icon stay toggled but no id is reported.
            if (wishlistCallback != null) {
                wishlistCallback.onResult(String.valueOf(dealsDayDataModel.getId()));
                return;
            }
            return;
        }
        AppUtils.AppHelpers companion2 = AppUtils.helpers;
        ImageButton imageButton = (ImageButton) dealHolder.itemView.findViewById(R.id.btnProdFav);
        companion2.showSnackbar(imageButton, dealHolder.itemView.getContext().getResources().getString(R.string.login_to_perform_action), 1, null);
    }

    public PointDealWishlistClickListener(DealsDayFavSellerAdapter.DealsDayViewHolder holder, HomeAlgoliaResponseItem dealsDayDataModel, StringCallback callback) {
        this.holder = holder;
        this.dealItem = dealsDayDataModel;
        this.callback = callback;
    }
}
