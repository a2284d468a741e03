/*
 * Toggles a seller's favourite state when its heart button is tapped, for signed-in users only.
 * Sign-in is checked by the "IS_LOGGED_IN" preference being exactly "true". The model flag is
 * flipped, the button icon is swapped to match, and the seller id is reported through the
 * adapter's IndexSelectionCallback. Signed-out users get a snackbar asking them to log in.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageButton;

import com.shop.ini.R;

import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;

public final class SellerFavoriteClickListener implements View.OnClickListener {
    public final int position;
    public final SellerAdapter owner;
    public final SellerAdapter.SellerViewHolder holder;

    public SellerFavoriteClickListener(SellerAdapter owner, int position, SellerAdapter.SellerViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // Any stored value other than "true", including the empty default, counts as signed out.
        if (kotlin.text.StringsKt.equals(PreferenceUtility.getInstance(owner.context).getString("IS_LOGGED_IN", ""), "true", false)) {
            if (owner.sellers.get(position) != null ? owner.sellers.get(position).isIs_favourite() : false) {
                // The flag and the icon are changed together, so the row shows the new state
                // without a rebind.
                owner.sellers.get(position).setIs_favourite(false);
                ((ImageButton) holder.itemView.findViewById(R.id.btnSellerFav)).setImageDrawable(owner.context.getResources().getDrawable(R.drawable.ic_fav));
            } else {
                owner.sellers.get(position).setIs_favourite(true);
                ((ImageButton) holder.itemView.findViewById(R.id.btnSellerFav)).setImageDrawable(owner.context.getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            }
            IndexSelectionCallback callback = owner.sellerCallback;
            Intrinsics.checkNotNull(callback);
            // The callback gets the seller id, not the row position. A missing callback throws at
            // the check above after the local toggle has already been made.
            callback.selectIndex(owner.sellers.get(position).getId());
        } else {
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            ImageButton button = (ImageButton) holder.itemView.findViewById(R.id.btnSellerFav);
            // The snackbar is anchored on the favourite button itself.
            helpers.showSnackbar(button, owner.context.getResources().getString(R.string.login_to_perform_action), 1, null);
        }
    }
}
