/*
 * Toggles the favourite state of one product in a brand product list. For a logged-in user it
 * flips the item's is_favourite flag. It then passes the matching icon, the row's favourite
 * button, the callback and the item to ViewUtils.setFavouriteIcon. Otherwise a snackbar asks the
 * user to log in and nothing changes.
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

public final class FavouriteToggleListener implements View.OnClickListener {
    public final Context context;

    public final ProductListAlgoliaResponseItem responseItem;

    public final BrandProductAdapter.ItemViewHolder holder;

    public final IndexSelectionCallback callback;

    public FavouriteToggleListener(Context context, ProductListAlgoliaResponseItem responseItem, BrandProductAdapter.ItemViewHolder holder, IndexSelectionCallback callback) {
        this.context = context;
        this.responseItem = responseItem;
        this.holder = holder;
        this.callback = callback;

    }

    @Override
    public final void onClick(View it) {
        Context context = this.context;
        ProductListAlgoliaResponseItem item = this.responseItem;
        BrandProductAdapter.ItemViewHolder holder = this.holder;
        IndexSelectionCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(item, "$responseItem");
        Intrinsics.checkNotNullParameter(holder, "this$0");



        // The login check compares the "IS_LOGGED_IN" preference with "true"; only a match takes
        // the toggle path.
        if (ViewUtils.preferenceContains(context, "IS_LOGGED_IN", "", "true", false, 2)) {
            int resId;
            Resources res;

            // The flag is flipped before the icon call, so the item passed on already holds the
            // new state. A favourite becomes false and gets ic_fav; a non-favourite becomes true
            // and gets ic_baseline_favorite_24.
            if (item.isIs_favourite()){
                res=context.getResources();
                resId=R.drawable.ic_fav;
                item.setIs_favourite(false);

                            ViewUtils.setFavouriteIcon(res, resId, ((ImageButton) holder.itemView.findViewById(R.id.prodBtnFav)), callback, item);
            }else{
                    // Resources are read from the captured context, not from the tapped view, so
                    // the icon comes from the same context as the login check.
                    res=context.getResources();
                    resId=R.drawable.ic_baseline_favorite_24;
                    item.setIs_favourite(true);

                ViewUtils.setFavouriteIcon(res, resId, ((ImageButton) holder.itemView.findViewById(R.id.prodBtnFav)), callback, item);
            }
        } else {
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            // The snackbar is anchored on the row's favourite button. Its text is loaded from
            // string resources, so it follows the app's resource locale.
            ImageButton btn_variant = (ImageButton) holder.itemView.findViewById(R.id.prodBtnFav);
            Intrinsics.checkNotNullExpressionValue(btn_variant, "itemView.prodBtnFav");
            String message = context.getResources().getString(R.string.login_to_perform_action);
            Intrinsics.checkNotNullExpressionValue(message, "context.resources.getStr….login_to_perform_action)");

            appHelpers.showSnackbar(btn_variant, message, 1, null);
        }
    }
}
