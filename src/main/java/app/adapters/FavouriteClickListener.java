/*
 * Toggles a product's favourite state from the favourite button in a product-grid row of
 * ProductListActivity. A logged-in user flips the item's is_favourite flag, sees the matching
 * heart icon and triggers the IndexSelectionCallback with the product id. A user who is not logged
 * in gets a login prompt in a snackbar instead, and the item is left unchanged.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageButton;

import com.shop.ini.R;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteClickListener implements View.OnClickListener {
    public final ProductListActivity activity;
    public final ProductListAlgoliaResponseItem responseItem;
    public final ProductGridAdapter.ProductViewHolder holder;
    public final IndexSelectionCallback adapter;

    public FavouriteClickListener(ProductListActivity activity, ProductListAlgoliaResponseItem responseItem,
            ProductGridAdapter.ProductViewHolder holder, IndexSelectionCallback adapter) {
        this.activity = activity;
        this.responseItem = responseItem;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        ProductListActivity activity = this.activity;
        ProductListAlgoliaResponseItem responseItem = this.responseItem;
        ProductGridAdapter.ProductViewHolder holder = this.holder;
        IndexSelectionCallback adapter = this.adapter;
        // The activity, item and holder are checked non-null and throw if missing; the callback is
        // not checked and is only dereferenced on the logged-in path.
        Intrinsics.checkNotNullParameter(activity, "$context");
        Intrinsics.checkNotNullParameter(responseItem, "$responseItem");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // Logged-in status is the IS_LOGGED_IN preference compared case-sensitively with "true"; a
        // missing value reads as "" and counts as logged out, as does "True".
        if (kotlin.text.StringsKt.equals(PreferenceUtility.getInstance(activity).getString("IS_LOGGED_IN", ""), "true",
                false)) {
            // The flag is flipped on the item before the callback runs, so the item already carries
            // the new state. ic_fav shows after unfavouriting and the filled heart after
            // favouriting.
            if (responseItem.isIs_favourite()) {
                responseItem.setIs_favourite(false);
                ((ImageButton) holder.itemView.findViewById(R.id.prodBtnFav)).setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fav));
                // Both branches pass only the product id, so the new state is carried by the item
                // itself, not by the call.
                adapter.selectIndex(responseItem.getId());
            }
            else {
                responseItem.setIs_favourite(true);
                ((ImageButton) holder.itemView.findViewById(R.id.prodBtnFav)).setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
                adapter.selectIndex(responseItem.getId());
            }
        }
        else {
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            ImageButton imageButton = (ImageButton) holder.itemView.findViewById(R.id.prodBtnFav);
            Intrinsics.checkNotNullExpressionValue(imageButton, "itemView.prodBtnFav");
            String string = activity.getResources().getString(R.string.login_to_perform_action);
            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026.login_to_perform_action)");
            // The prompt is anchored on the row's favourite button view; on this path nothing is
            // toggled and the callback is not invoked.
            helpers.showSnackbar(imageButton, string, 1, null);
        }
    }
}
