/*
 * Toggles a search result's favourite state on click for logged-in users. It flips the item's
 * is_favourite flag, chooses the outline or filled heart, and passes the resources, icon, button,
 * helper and item to ViewUtils.setFavouriteIcon. Users who are not logged in get a login snackbar
 * on the favourite button, and the item is left unchanged.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;

import shared.util.ViewUtils;

public final class ProductFavouriteClickListener implements View.OnClickListener {

    public final Context context;
    public final ProductListAlgoliaResponseItem item;
    public final SearchProductAdapter.ProductViewHolder holder;
    public final IndexSelectionCallback wishlistHelper;

    public ProductFavouriteClickListener(Context context_, ProductListAlgoliaResponseItem splListrespItem_,
                                         SearchProductAdapter.ProductViewHolder holder_,
                                         IndexSelectionCallback wishlist_helper) {

        this.context = context_;
        this.item = splListrespItem_;
        this.holder = holder_;
        this.wishlistHelper = wishlist_helper;
    }

    @Override
    public final void onClick(View v) {

        final Context context = this.context;
        final ProductListAlgoliaResponseItem responseItem = this.item;
        final RecyclerView.ViewHolder holder = this.holder;
        final IndexSelectionCallback wishlistHelper_ = wishlistHelper;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(responseItem, "$responseItem");
        Intrinsics.checkNotNullParameter(holder, "this$0");

        PreferenceUtility preferenceUtility = PreferenceUtility.instance;
        // Login is decided by comparing the IS_LOGGED_IN preference with "true" through
        // ViewUtils.prefEquals.
        if (ViewUtils.prefEquals(context, "IS_LOGGED_IN", "", "true", false, 2)) {

            ImageButton favButton;
            Resources resources;
            int icon;
            // fav cancel code here
            if (responseItem.isIs_favourite()) {
                responseItem.setIs_favourite(false);
                favButton = (ImageButton) holder.itemView.findViewById(R.id.btnFav);
                resources = context.getResources();
                icon = R.drawable.ic_fav;
            } else {

                // fav code here
                responseItem.setIs_favourite(true);
                favButton = (ImageButton) holder.itemView.findViewById(R.id.btnFav);
                resources = context.getResources();
                icon = R.drawable.ic_baseline_favorite_24;

            }
            // The flag is flipped before this call, so setFavouriteIcon and the helper see the new
            // state; the helper may be null, since nothing here checks it.
            ViewUtils.setFavouriteIcon(resources, icon, favButton, wishlistHelper_, responseItem);

        } else {
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            ImageButton favButton = (ImageButton) holder.itemView.findViewById(R.id.btnFav);

            // The login message is looked up from the context's resources and shown in a snackbar
            // anchored on the button.
            String login_fav = ViewUtils.resolveString(favButton, "itemView.btnFav", context, R.string.login_to_perform_action, "context.resources.getStr\u2026.login_to_perform_action)");
            helpers.showSnackbar(favButton, login_fav, 1, null);


        }

    }
}
