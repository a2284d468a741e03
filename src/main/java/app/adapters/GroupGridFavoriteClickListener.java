/*
 * Toggles a product's favourite state from the heart button of a product grid cell. If the login
 * check passes, the item's is_favourite flag is flipped. ViewUtils.setFavoriteIcon then receives
 * the icon resource, the button, the favorites handler and the item. Otherwise a snackbar on the
 * same button asks the user to log in. The item is changed in place, so the adapter's data holds
 * the new state.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import com.shop.ini.R;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;
import common.helpers.ViewUtils;

public final class GroupGridFavoriteClickListener implements View.OnClickListener {
    public final Context context;
    public final ProductListAlgoliaResponseItem responseItem;
    public final ProductListAdapter.ProductViewHolder holder;
    public final IndexSelectionCallback favoritesHandler;

    @Override
    public final void onClick(View it) {
        // Login is decided by ViewUtils.prefEquals on the IS_LOGGED_IN preference against the text
        // true.
        if (ViewUtils.prefEquals(context, "IS_LOGGED_IN", "", "true", false, 2)) {
            if (responseItem.isIs_favourite()) {
                // The flag is flipped before setFavoriteIcon runs, so the handler receives the
                // item already in its new state.
                responseItem.setIs_favourite(false);
                ViewUtils.setFavoriteIcon(
                    context.getResources(),
                    R.drawable.ic_fav,
                    (ImageButton) holder.itemView.findViewById(R.id.prodBtnFav),
                    favoritesHandler,
                    responseItem);
            } else {
                // Favouriting pairs the true flag with the ic_baseline_favorite_24 icon, the same
                // pairing WishlistToggleListener uses.
                responseItem.setIs_favourite(true);
                ViewUtils.setFavoriteIcon(
                    context.getResources(),
                    R.drawable.ic_baseline_favorite_24,
                    (ImageButton) holder.itemView.findViewById(R.id.prodBtnFav),
                    favoritesHandler,
                    responseItem);
            }
        } else {
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            ImageButton button = (ImageButton) holder.itemView.findViewById(R.id.prodBtnFav);
            // The snackbar is anchored to the favourite button and shows the
            // login_to_perform_action string.
            helpers.showSnackbar(
                button,
                ViewUtils.getCheckedString(button, "itemView.prodBtnFav", context, R.string.login_to_perform_action,
                    "context.resources.getStr\u2026.login_to_perform_action)"), 1, null);
        }
    }

    public GroupGridFavoriteClickListener(Context context, ProductListAlgoliaResponseItem responseItem, ProductListAdapter.ProductViewHolder holder, IndexSelectionCallback favoritesHandler) {
        this.context = context;
        this.responseItem = responseItem;
        this.holder = holder;
        this.favoritesHandler = favoritesHandler;
    }
}
