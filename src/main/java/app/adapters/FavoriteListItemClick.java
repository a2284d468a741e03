/*
 * Handles a tap on a seller grid product's favourite button. When the login check on the
 * IS_LOGGED_IN preference passes, it flips the item's is_favourite flag. It then hands the new
 * icon, the btnFav button, the callback and the item to ViewUtils.updateFavouriteButton. Otherwise
 * it shows a snackbar on that button asking the user to log in.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.shop.ini.R;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import common.helpers.ViewUtils;

public final class FavoriteListItemClick implements View.OnClickListener {
    public final IndexSelectionCallback $callback;
    public final Context $context;
    public final ProductListAlgoliaResponseItem $responseItem;
    public final SellerProductGridAdapter.ProductViewHolder this$0;

    /**
     * Keeps the row's item, view holder and callback so the click can reach them after binding.
     */
    public FavoriteListItemClick(Context context, ProductListAlgoliaResponseItem productListAlgoliaResponseItem, SellerProductGridAdapter.ProductViewHolder productViewHolder, IndexSelectionCallback indexSelectionCallback) {
        this.$context = context;
        this.$responseItem = productListAlgoliaResponseItem;
        this.this$0 = productViewHolder;
        this.$callback = indexSelectionCallback;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.$context;
        ProductListAlgoliaResponseItem productListAlgoliaResponseItem = this.$responseItem;
        SellerProductGridAdapter.ProductViewHolder productViewHolder = this.this$0;
        IndexSelectionCallback indexSelectionCallback = this.$callback;
        // Both branches flip the flag before the update, so updateFavouriteButton sees the item's
        // new state. A favourite item turns unfavoured with ic_fav, and the reverse gets
        // ic_baseline_favorite_24.
        if (ViewUtils.isPrefEqual(context, "IS_LOGGED_IN", "", "true", false, 2)) {
            ImageButton imageButton;
            Resources resources;
            int iconRes;
            if (productListAlgoliaResponseItem.isIs_favourite()) {
                productListAlgoliaResponseItem.setIs_favourite(false);
                imageButton = (ImageButton) productViewHolder.itemView.findViewById(R.id.btnFav);
                resources = context.getResources();
                iconRes = R.drawable.ic_fav;
            } else {
                productListAlgoliaResponseItem.setIs_favourite(true);
                imageButton = (ImageButton) productViewHolder.itemView.findViewById(R.id.btnFav);
                resources = context.getResources();
                iconRes = R.drawable.ic_baseline_favorite_24;
            }
            ViewUtils.updateFavouriteButton(resources, iconRes, imageButton, indexSelectionCallback, productListAlgoliaResponseItem);
            return;
        }
        // Logged-out taps leave the item unchanged. The message is the login_to_perform_action
        // string, anchored to the row's btnFav view.
        AppUtils.AppHelpers appHelpers = AppUtils.helpers;
        ImageButton imageButton = (ImageButton) productViewHolder.itemView.findViewById(R.id.btnFav);
        appHelpers.showSnackbar(imageButton,
                ViewUtils.getCheckedString(imageButton, "itemView.btnFav", context, R.string.login_to_perform_action,
                "context.resources.getStr\u2026.login_to_perform_action)"), 1, null);
    }
}
