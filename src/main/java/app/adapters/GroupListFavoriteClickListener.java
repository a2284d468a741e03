/*
 * Favourite-button handler for a product list row. For a logged-in user it flips the item's
 * favourite flag and hands the new icon, the button, the helper and the item to
 * ViewUtils.setFavoriteDrawable. Otherwise it shows a snackbar asking the user to log in. The
 * context, item, row holder and helper are captured when the listener is built, so the flag change
 * applies to that same item object.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import app.common.ViewUtils;
import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import com.shop.ini.R;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import kotlin.jvm.internal.Intrinsics;

public final class GroupListFavoriteClickListener implements android.view.View.OnClickListener {

    public final Context context;

    public final ProductListAlgoliaResponseItem responseItem;

    public final ProductListAdapter.ProductViewHolder viewHolder;

    public final IndexSelectionCallback favoriteHelper;

    public GroupListFavoriteClickListener(Context context, ProductListAlgoliaResponseItem productListAlgoliaResponseItem, ProductListAdapter.ProductViewHolder productViewHolder, IndexSelectionCallback indexSelectionCallback) {
        this.context = context;
        this.responseItem = productListAlgoliaResponseItem;
        this.viewHolder = productViewHolder;
        this.favoriteHelper = indexSelectionCallback;
    }

    @Override
    public final void onClick(View view) {
        Context $context = this.context;
        ProductListAlgoliaResponseItem $responseItem = this.responseItem;
        ProductListAdapter.ProductViewHolder this$0 = this.viewHolder;
        IndexSelectionCallback $favoriteHelper = this.favoriteHelper;
        Intrinsics.checkNotNullParameter($context, "$context");
        Intrinsics.checkNotNullParameter($responseItem, "$responseItem");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Login state is decided by comparing the IS_LOGGED_IN preference with "true".
        if (ViewUtils.preferenceMatches($context, "IS_LOGGED_IN", "", "true", false, 2)) {
            // The flag is set before the icon call, so the helper receives the item in its new
            // state. Each branch returns, so the login message is never shown for a logged-in
            // user.
            if ($responseItem.isIs_favourite()) {
                $responseItem.setIs_favourite(false);
                ViewUtils.setFavoriteDrawable($context.getResources(), R.drawable.ic_fav, (ImageButton) this$0.itemView.findViewById(R.id.btnFav), $favoriteHelper, $responseItem);
                return;
            }
            // The item was not a favourite, so it is marked as one and the ic_baseline_favorite_24
            // icon is set.
            $responseItem.setIs_favourite(true);
            ViewUtils.setFavoriteDrawable($context.getResources(), R.drawable.ic_baseline_favorite_24, (ImageButton) this$0.itemView.findViewById(R.id.btnFav), $favoriteHelper, $responseItem);
            return;
        }
        AppUtils.AppHelpers appHelpers = AppUtils.helpers;
        ImageButton imageButton = (ImageButton) this$0.itemView.findViewById(R.id.btnFav);
        // The login message is anchored to the favourite button itself, and its text comes from
        // the login_to_perform_action resource.
        appHelpers.showSnackbar(imageButton, ViewUtils.checkedResourceString(imageButton, "itemView.btnFav", $context, R.string.login_to_perform_action, "context.resources.getStr\u2026.login_to_perform_action)"), 1, null);
    }
}
