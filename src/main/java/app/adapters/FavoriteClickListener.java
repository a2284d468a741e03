/*
 * Toggles a product's favourite state when its heart button is tapped, for signed-in users only.
 * The item's flag is flipped in place and the matching icon is chosen. Both are then handed, with
 * the callback, to ViewUtils.updateFavouriteIcon. Users who are not signed in get a snackbar
 * asking them to log in, and the item is left unchanged.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import com.shop.ini.R;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import support.outline.ViewUtils;

public final class FavoriteClickListener implements View.OnClickListener {
    public final Context context;
    public final ProductListAlgoliaResponseItem responseItem;
    public final BrandProductAdapter.ItemViewHolder holder;
    public final IndexSelectionCallback callback;

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        ProductListAlgoliaResponseItem responseItem = this.responseItem;
        BrandProductAdapter.ItemViewHolder holder = this.holder;
        IndexSelectionCallback callback = this.callback;
        // Login check, done through ViewUtils, comparing the IS_LOGGED_IN preference with "true".
        if (ViewUtils.preferenceEquals(context, "IS_LOGGED_IN", "", "true", false, 2)) {
            ImageButton button;
            Resources resources;
            int iconRes;
            // The flag flips before the icon update, so updateFavouriteIcon sees the new state.
            // True becomes false with ic_fav, and false becomes true with ic_baseline_favorite_24.
            if (responseItem.isIs_favourite()) {
                responseItem.setIs_favourite(false);
                button = (ImageButton) holder.itemView.findViewById(R.id.btnFav);
                resources = context.getResources();
                iconRes = R.drawable.ic_fav;
            } else {
                responseItem.setIs_favourite(true);
                button = (ImageButton) holder.itemView.findViewById(R.id.btnFav);
                resources = context.getResources();
                iconRes = R.drawable.ic_baseline_favorite_24;
            }
            ViewUtils.updateFavouriteIcon(resources, iconRes, button, callback, responseItem);
        } else {
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            ImageButton button = (ImageButton) holder.itemView.findViewById(R.id.btnFav);
            // The message is login_to_perform_action, resolved through ViewUtils.checkedString,
            // which also receives the button and the expression labels. The snackbar is anchored
            // on the favourite button itself.
            helpers.showSnackbar(button,
                    ViewUtils.checkedString(button, "itemView.btnFav", context, R.string.login_to_perform_action,
                    "context.resources.getStr\u2026.login_to_perform_action)"), 1, null);
        }
    }

    public FavoriteClickListener(Context context, ProductListAlgoliaResponseItem productListAlgoliaResponseItem, BrandProductAdapter.ItemViewHolder itemViewHolder, IndexSelectionCallback indexSelectionCallback) {
        this.context = context;
        this.responseItem = productListAlgoliaResponseItem;
        this.holder = itemViewHolder;
        this.callback = indexSelectionCallback;
    }
}
