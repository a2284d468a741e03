/*
 * Handles a tap on the favourite button of one product grid item. For a logged-in user, whose
 * "IS_LOGGED_IN" preference equals "true", it flips the item's is_favourite flag and hands the
 * matching icon, the button and the callback to ViewUtils.updateFavouriteButton. Otherwise it
 * shows a login prompt as a snackbar anchored on the same button. The item object is changed in
 * place, so any code holding that item sees the new state.
 */
package app.adapters;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.shop.ini.R;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import common.helpers.ViewUtils;
import androidx.appcompat.app.AppCompatActivity;

public final class FavoriteToggleClick implements View.OnClickListener {
    public final ProductListAlgoliaResponseItem $responseItem;
    public final ProductListActivity $context;
    public final IndexSelectionCallback $callback;
    public final ProductGridAdapter.ProductViewHolder this$0;

    public FavoriteToggleClick(ProductListActivity productListActivity, ProductListAlgoliaResponseItem productListAlgoliaResponseItem, ProductGridAdapter.ProductViewHolder productViewHolder, IndexSelectionCallback indexSelectionCallback) {
        this.$context = productListActivity;
        this.$responseItem = productListAlgoliaResponseItem;
        this.this$0 = productViewHolder;
        this.$callback = indexSelectionCallback;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity appCompatActivity = this.$context;
        ProductListAlgoliaResponseItem productListAlgoliaResponseItem = this.$responseItem;
        ProductGridAdapter.ProductViewHolder productViewHolder = this.this$0;
        IndexSelectionCallback indexSelectionCallback = this.$callback;
        // The match is exact and case-sensitive. A missing key yields the default "" and so counts
        // as logged out.
        if (kotlin.text.StringsKt.equals(PreferenceUtility.getInstance(appCompatActivity).getString("IS_LOGGED_IN", ""), "true", false)) {
            ImageButton imageButton;
            Resources resources;
            int iconRes;
            // The icon follows the state after the flip: clearing the favourite shows ic_fav, and
            // setting it shows ic_baseline_favorite_24.
            if (productListAlgoliaResponseItem.isIs_favourite()) {
                productListAlgoliaResponseItem.setIs_favourite(false);
                imageButton = (ImageButton) productViewHolder.itemView.findViewById(R.id.btnFav);
                resources = appCompatActivity.getResources();
                iconRes = R.drawable.ic_fav;
            } else {
                productListAlgoliaResponseItem.setIs_favourite(true);
                imageButton = (ImageButton) productViewHolder.itemView.findViewById(R.id.btnFav);
                resources = appCompatActivity.getResources();
                iconRes = R.drawable.ic_baseline_favorite_24;
            }
            ViewUtils.updateFavouriteButton(resources, iconRes, imageButton, indexSelectionCallback, productListAlgoliaResponseItem);
            // Returning here keeps the login snackbar from also appearing for a logged-in user.
            return;
        }
        AppUtils.AppHelpers appHelpers = AppUtils.helpers;
        // The button looked up from the holder's item view anchors the snackbar.
        ImageButton imageButton = (ImageButton) productViewHolder.itemView.findViewById(R.id.btnFav);
        String string = appCompatActivity.getResources().getString(R.string.login_to_perform_action);
        appHelpers.showSnackbar(imageButton, string, 1, null);
    }
}
