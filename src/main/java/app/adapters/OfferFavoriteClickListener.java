/*
 * Handles the favourite button on an offer product grid row. When the stored login check passes,
 * it passes the product id to the optional StringCallback and shows the filled heart on
 * prod_btnFavv. Otherwise it shows a snackbar on that button asking the user to log in. This
 * handler only ever sets the filled icon, never the outline one.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.shop.ini.R;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.dashboard.listeners.StringCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import tools.outline.support.util.ViewUtils;

public final class OfferFavoriteClickListener implements View.OnClickListener {
    public final Context context;
    public final StringCallback callback;
    public final ProductListAlgoliaResponseItem productItem;
    public final OfferProductGridAdapter.ProductViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context ctx = context;
        StringCallback favoriteCallback = callback;
        ProductListAlgoliaResponseItem item = productItem;
        OfferProductGridAdapter.ProductViewHolder productHolder = holder;
        PreferenceUtility instance = PreferenceUtility.instance;
        // Login is decided by ViewUtils.preferenceEquals on the IS_LOGGED_IN key against "true".
        if (ViewUtils.preferenceEquals(ctx, "IS_LOGGED_IN", "", "true", false, 2)) {
            // A null callback skips reporting the id, but the icon still turns filled.
            if (favoriteCallback != null) {
                favoriteCallback.onResult(String.valueOf(item.getId()));
            }
            ((ImageButton) productHolder.itemView.findViewById(R.id.prod_btnFavv)).setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            return;
        }
        AppUtils.AppHelpers companion = AppUtils.helpers;
        ImageButton imageButton = (ImageButton) productHolder.itemView.findViewById(R.id.prod_btnFavv);
        // The message is the login_to_perform_action string resource, shown with the same argument
        // 1 the other favourite handlers pass.
        companion.showSnackbar(imageButton, ViewUtils.checkedResourceString(imageButton, "itemView.prod_btnFavv", ctx, R.string.login_to_perform_action, "context.resources.getStr….login_to_perform_action)"), 1, null);
    }

    public OfferFavoriteClickListener(Context context, StringCallback callback, ProductListAlgoliaResponseItem productItem, OfferProductGridAdapter.ProductViewHolder holder) {
        this.context = context;
        this.callback = callback;
        this.productItem = productItem;
        this.holder = holder;
    }
}
