/*
 * Toggles the favourite state of one product shown in a seller's product grid. For a logged-in
 * user it flips the item's is_favourite flag and passes the new icon, the grid cell's favourite
 * button, the callback and the item to ViewUtils.setFavouriteIcon. Other users see a login
 * snackbar, and the item is left unchanged.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import com.shop.ini.R;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.outline.ViewUtils;
import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;

public final class SellerGridFavouriteClickListener implements View.OnClickListener {
    public final Context context;

    public final ProductListAlgoliaResponseItem responseItem;

    public final SellerProductGridAdapter.ProductViewHolder holder;

    public final IndexSelectionCallback callback;

    public SellerGridFavouriteClickListener(Context context, ProductListAlgoliaResponseItem responseItem, SellerProductGridAdapter.ProductViewHolder holder, IndexSelectionCallback callback) {
        this.context = context;
        this.responseItem = responseItem;
        this.holder = holder;
        this.callback = callback;

    }

    @Override
    public final void onClick(View it) {
        Context context = this.context;

        ProductListAlgoliaResponseItem item = this.responseItem;

        SellerProductGridAdapter.ProductViewHolder holder = this.holder;

        IndexSelectionCallback callback = this.callback;

        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(item, "$responseItem");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Resources resources;
        int iconRes;

        // Only a stored "IS_LOGGED_IN" value matching "true" allows the toggle.
        if (ViewUtils.preferenceContains(context, "IS_LOGGED_IN", "", "true", false, 2)) {
            // The flag changes before setFavouriteIcon runs, so the callback receives the item in
            // its new state. Removing a favourite shows ic_fav; adding one shows
            // ic_baseline_favorite_24.
            if (item.isIs_favourite()) {
                resources = context.getResources();
                iconRes = R.drawable.ic_fav;
                item.setIs_favourite(false);
                // The button is looked up on the cell's itemView at tap time, so it is the button
                // of the cell currently holding this item.
                ViewUtils.setFavouriteIcon(resources, iconRes, ((ImageButton) holder.itemView.findViewById(R.id.prodBtnFav)), callback, item);
            } else {
                resources = context.getResources();
                iconRes = R.drawable.ic_baseline_favorite_24;
                item.setIs_favourite(true);

                ViewUtils.setFavouriteIcon(resources, iconRes, ((ImageButton) holder.itemView.findViewById(R.id.prodBtnFav)), callback, item);
            }
        } else {
            // For a user who is not logged in, the message is anchored on the favourite button
            // itself and loaded from resources.
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            ImageButton btn_variant = (ImageButton) holder.itemView.findViewById(R.id.prodBtnFav);
            Intrinsics.checkNotNullExpressionValue(btn_variant, "itemView.prodBtnFav");
            String message = context.getResources().getString(R.string.login_to_perform_action);
            Intrinsics.checkNotNullExpressionValue(message, "context.resources.getStr….login_to_perform_action)");
            appHelpers.showSnackbar(btn_variant, message, 1, null);
        }
    }
}
