/*
 * Opens the seller's product listing when the seller is active and within its from/to range,
 * passing the seller id and both seller names with null filters.
 */
package app.productdetails.listeners;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.productDetails.Data;

import java.io.Serializable;

import app.util.AppUtils;

public final class OpenSellerClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;
    public final Data data;

    public OpenSellerClickListener(ProductDetailsActivity activity, Data data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Status is compared as the string 1, and sellerFrom and sellerTo must be non-null because
        // toString is called on them. AppUtils decides whether the pair counts as in range, and if
        // either check fails the tap does nothing.
        if ("1".equalsIgnoreCase(activity.sellerStatus)
                && AppUtils.helpers.isInRange(activity.sellerFrom.toString(), activity.sellerTo.toString())) {
            int sellerId = activity.sellerId;
            String sellername = data.getSellername();
            String sellernameAr = data.getSellernameAr();
            Intent intent = new Intent(activity, SellerListAlgoliaDetailsActivity.class);
            // The category id is an empty string and the seller names go under the product name
            // keys. The casts choose the Parcelable and Serializable overloads for the null filter
            // extras.
            intent.putExtra(activity.getString(R.string.category_id), "");
            intent.putExtra(activity.getString(R.string.seller_id), String.valueOf(sellerId));
            intent.putExtra(activity.getString(R.string.product_name), sellername);
            intent.putExtra(activity.getString(R.string.product_arabic_name), sellernameAr);
            intent.putExtra(activity.getString(R.string.filterData), (Parcelable) null);
            intent.putExtra(activity.getString(R.string.filterValue), (Serializable) null);
            intent.putExtra(activity.getString(R.string.filterArabicValue), (Serializable) null);
            activity.startActivity(intent);
        }
    }
}
