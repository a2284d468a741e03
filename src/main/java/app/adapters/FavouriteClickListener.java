package app.adapters;

import android.view.View;
import android.widget.ImageButton;

import com.shop.ini.R;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import r.s.c.Intrinsics;

/**
 * Toggles a product's favourite state in the grid, or asks the user to log in first.
 */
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
        Intrinsics.f(activity, "$context");
        Intrinsics.f(responseItem, "$responseItem");
        Intrinsics.f(holder, "this$0");
        // The login state comes from the IS_LOGGED_IN preference.
        if (r.x.e.f(PreferenceUtility.getInstance(activity).getString2("IS_LOGGED_IN", ""), "true",
                false, 2)) {
            // The flag is flipped on the item before l0 receives it, so the item already carries
            // the new state. ic_fav shows after unfavouriting and the filled heart after
            // favouriting.
            if (responseItem.isIs_favourite()) {
                responseItem.setIs_favourite(false);
                m.b.a.a.a.l0(activity.getResources(), R.drawable.ic_fav,
                        (ImageButton) holder.itemView.findViewById(R.id.prodBtnFav), adapter, responseItem);
            }
            else {
                responseItem.setIs_favourite(true);
                m.b.a.a.a.l0(activity.getResources(), R.drawable.ic_baseline_favorite_24,
                        (ImageButton) holder.itemView.findViewById(R.id.prodBtnFav), adapter, responseItem);
            }
        }
        else {
            // When not logged in, the item and icon stay unchanged. A snackbar anchored on the
            // favourite button shows the login prompt instead.
            AppUtils.helpers helpers = AppUtils.helpers;
            ImageButton imageButton = (ImageButton) holder.itemView.findViewById(R.id.prodBtnFav);
            Intrinsics.e(imageButton, "itemView.prodBtnFav");
            String string = activity.getResources().getString(R.string.login_to_perform_action);
            Intrinsics.e(string, "context.resources.getStr\u2026.login_to_perform_action)");
            helpers.showSnackbar(imageButton, string, 1, null);
        }
    }
}
