/*
 * Toggles a home product's wishlist flag from its favorite button for a logged-in user. It
 * switches the model's flag between "1" and "0" and the icon to match, then passes the product id
 * as a string to the callback if one is set. Without login it only shows a snackbar with the login
 * message.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import com.shop.ini.R;
import com.shop.ini.webservice.response.home.testHome.Data;

import app.dashboard.listeners.StringCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;

public final  class ProductFavoriteClickListener implements View.OnClickListener{
    public final Context context;
    public final Data productData;
    public final ImageButton btnProdFav;
    public final StringCallback wishListCallback;
 public ProductFavoriteClickListener(Context context,Data productData,ImageButton btnProdFav,StringCallback stringCallback){
     this.context=context;
     this.productData=productData;
     this.btnProdFav=btnProdFav;
     this.wishListCallback=stringCallback;
 }

    @Override
    public final  void onClick(View view) {
        Context context = this.context;
        Data productData = this.productData;
        ImageButton btnProdFav = this.btnProdFav;
        StringCallback wishListCallback = this.wishListCallback;

        // Login state is the IS_LOGGED_IN preference compared with "true"; the empty default for a
        // missing key fails the check.
        if ("true".equals(PreferenceUtility.getInstance(context).getString("IS_LOGGED_IN", ""))) {
            // Any flag other than "1", null included, is turned on.
            if ("1".equals(productData.isWishlist())) {

                productData.setWishlist("0");
                btnProdFav.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fav));
            } else {

                productData.setWishlist("1");
                btnProdFav.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            }

            // The icon and the flag are already changed when the callback runs, and they stay
            // changed when no callback is set.
            if (wishListCallback != null) {

                String productId = String.valueOf(productData.getId());
                wishListCallback.onResult(productId);
            }
        } else {

            Resources resources = context.getResources();
            String message = resources.getString(R.string.login_to_perform_action);

            AppUtils.helpers.showSnackbar(btnProdFav, message, 1, null);
        }
    }
}
