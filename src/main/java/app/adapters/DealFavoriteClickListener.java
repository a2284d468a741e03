/*
 * Toggles a home deal item's wishlist flag when a logged-in user taps its favorite button. The
 * model's flag and the button icon change locally first, then the callback, if set, gets the item
 * id as a string. A user who is not logged in sees a snackbar with the login message, and nothing
 * changes.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import com.shop.ini.R;
import com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem;

import app.dashboard.listeners.StringCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;

public final  class DealFavoriteClickListener implements View.OnClickListener{
    public final Context context;
    public final HomeAlgoliaResponseItem dealsDayDataModel;
    public final ImageButton btnProdFav;
    public final StringCallback wishListCallback;
    public DealFavoriteClickListener(Context context,HomeAlgoliaResponseItem dealsDayDataModel,ImageButton btnProdFav,StringCallback stringCallback){
     this.context=context;
     this.dealsDayDataModel=dealsDayDataModel;
     this.btnProdFav=btnProdFav;
     this.wishListCallback=stringCallback;
    }

    @Override
    public final  void onClick(View view) {
        Context context = this.context;
        HomeAlgoliaResponseItem dealsDayDataModel = this.dealsDayDataModel;
        ImageButton btnProdFav = this.btnProdFav;
        StringCallback wishListCallback = this.wishListCallback;

        // Logged in means the stored IS_LOGGED_IN preference equals "true"; a missing key yields
        // the empty default and counts as logged out.
        if ("true".equals(PreferenceUtility.getInstance(context).getString("IS_LOGGED_IN", ""))) {
            // Only "1" counts as on; any other value, null included, is treated as off and becomes
            // "1".
            if ("1".equals(dealsDayDataModel.isWishlist())) {

                dealsDayDataModel.setWishlist("0");
                btnProdFav.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fav));
            } else {

                dealsDayDataModel.setWishlist("1");
                btnProdFav.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            }

            // With a null callback the local toggle of flag and icon still stands.
            if (wishListCallback != null) {

                String productId = String.valueOf(dealsDayDataModel.getId());
                wishListCallback.onResult(productId);
            }
        } else {

            Resources resources = context.getResources();
            String message = resources.getString(R.string.login_to_perform_action);

            AppUtils.helpers.showSnackbar(btnProdFav, message, 1, null);
        }
    }
}
