/*
 * Opens a seller's details screen from a row of the seller wishlist. The click reads the seller at
 * the stored position from the parent adapter's sellers list three times, once each for id, name
 * and Arabic name. ViewUtils helpers then put these, with further extras, into an intent for the
 * seller list details activity, which the parent's context starts.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.wishlist.Wishlistsellers;
import common.helpers.ViewUtils;

import java.io.Serializable;
import java.util.List;

public final class SellerClickListener implements View.OnClickListener {
    public final SellerWishlistAdapter parent;
    /**
     * Fixed when the listener is created, so it must still index the same seller in parent.sellers
     * when the click arrives.
     */
    public final int position;

    public SellerClickListener(SellerWishlistAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        Context context = parent.context;
        List<Wishlistsellers> wishlistsellers = parent.sellers;
        Wishlistsellers idItem;
        Integer sellerIdValue;
        // A null list or a null entry gives a null id; the name and Arabic-name lookups below fall
        // back to null in the same way.
        if (wishlistsellers != null && (idItem = wishlistsellers.get(position)) != null) {
            sellerIdValue = idItem.getId();
        } else {
            sellerIdValue = null;
        }
        int sellerId = sellerIdValue;

        List<Wishlistsellers> titleList = parent.sellers;
        Wishlistsellers titleItem;
        String sellerTitle;
        if (titleList != null && (titleItem = titleList.get(position)) != null) {
            sellerTitle = titleItem.getName();
        } else {
            sellerTitle = null;
        }

        List<Wishlistsellers> arList = parent.sellers;
        Wishlistsellers arItem;
        String sellerTitleAr;
        if (arList != null && (arItem = arList.get(position)) != null) {
            sellerTitleAr = arItem.getNameAr();
        } else {
            sellerTitleAr = null;
        }

        Intent detailsIntent = ViewUtils.createIntent(context, "context", "", "category_id", context, SellerListAlgoliaDetailsActivity.class);
        ViewUtils.putIntThenString(sellerId, detailsIntent,
                ViewUtils.extraKey(context, R.string.category_id, detailsIntent, "", R.string.seller_id), context,
                R.string.product_name, sellerTitle);
        // The filter data and filter value extras are put as explicit nulls, cast to pick the
        // Parcelable and Serializable putExtra overloads.
        detailsIntent.putExtra(ViewUtils.extraKey(context, R.string.product_arabic_name, detailsIntent, sellerTitleAr, R.string.filterData),
                (Parcelable) null);
        detailsIntent.putExtra(ViewUtils.extraKeyNullable(context, R.string.filterValue, detailsIntent, null, R.string.filterArabicValue),
                (Serializable) null);

        context.startActivity(detailsIntent);
    }
}
