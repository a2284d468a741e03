/*
 * Handles a tap on the favourite button of a search result cell. When the stored login preference
 * reads "true", it flips the item's is_favourite flag, swaps the button icon to match and reports
 * the item id to the IndexSelectionCallback. Otherwise it shows a snackbar asking the user to log
 * in. The flag on responseItem is the shared state that the next tap reads to decide which way to
 * toggle.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import com.shop.ini.R;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;
import kotlin.jvm.internal.Intrinsics;

public final class SearchGridFavouriteClickListener implements View.OnClickListener {
    public final Context context;
    public final IndexSelectionCallback actionHandler;
    public final SearchProductAdapter.ProductViewHolder holder;
    public final ProductListAlgoliaResponseItem responseItem;

    public SearchGridFavouriteClickListener(Context context, ProductListAlgoliaResponseItem responseItem, SearchProductAdapter.ProductViewHolder holder,  final IndexSelectionCallback actionHandler) {
        this.context=context;
        this.responseItem=responseItem;
        this.holder=holder;
        this.actionHandler=actionHandler;
    }

    @Override
    public final void onClick(View view) {
        // All work happens in the static helper, which receives the four captured fields as
        // arguments.
        toggleFavourite(context,responseItem,holder,actionHandler);
    }

    // Toggles the favourite state when logged in, otherwise asks the user to log in.
    @SuppressLint("ResourceType")
  private static final void toggleFavourite(Context context ,ProductListAlgoliaResponseItem responseItem,RecyclerView.ViewHolder holder,final IndexSelectionCallback actionHandler) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(responseItem, "$responseItem");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // The comparison is case-sensitive, and a missing preference defaults to an empty string,
        // so only the exact value "true" counts as logged in.
        if (kotlin.text.StringsKt.equals(PreferenceUtility.getInstance(context).getString("IS_LOGGED_IN", ""), "true", false)) {
            // The flag is changed before the callback runs, so the callback can read the new state
            // from responseItem. Both branches send only the id.
            if (responseItem.isIs_favourite()) {
                responseItem.setIs_favourite(false);
                View view = holder.itemView;
                int buttonId = R.id.prodBtnFav;
                ImageButton imageButton = (ImageButton) view.findViewById(buttonId);
                Resources resources = context.getResources();
                // Removing a favourite sets ic_fav on the button, and adding one below sets
                // ic_baseline_favorite_24.
                int iconRes = R.drawable.ic_fav;
                imageButton.setImageDrawable(resources.getDrawable(iconRes));
                actionHandler.selectIndex(responseItem.getId());
            } else {
                responseItem.setIs_favourite(true);
                View view2 = holder.itemView;
                int buttonId = R.id.prodBtnFav;
                ImageButton imageButton2 = (ImageButton) view2.findViewById(buttonId);
                Resources resources2 =context.getResources();
                int iconRes = R.drawable.ic_baseline_favorite_24;
                imageButton2.setImageDrawable(resources2.getDrawable(iconRes));
                actionHandler.selectIndex(responseItem.getId());
            }
        } else {
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            View view3 = holder.itemView;
            int buttonId = R.id.prodBtnFav;
            ImageButton imageButton3 = (ImageButton) view3.findViewById(buttonId);
            // The snackbar is given the favourite button as its view, and the item's flag and icon
            // stay unchanged when the user is not logged in.
            appHelpers.showSnackbar(imageButton3,
                    context.getResources().getString(R.string.login_to_perform_action), 1, null);
        }
    }
}
