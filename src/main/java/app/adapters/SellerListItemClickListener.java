/*
 * Opens the seller's product list screen for a tapped seller. It passes the seller's id and both
 * names and leaves the category and filter extras empty.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.home.SellerData;

import java.io.Serializable;

public final class SellerListItemClickListener implements View.OnClickListener {

    public final Context context;
    public final SellerData seller;

    public SellerListItemClickListener(Context context, SellerData seller) {
        this.context = context;
        this.seller = seller;
    }

    @Override
    public final void onClick(View view) {
        Context context=   this.context;
        SellerData sellerDataModel = this.seller;
        int id = sellerDataModel.getId();
        String sellerName = sellerDataModel.getName();
        String arabicName = sellerDataModel.getArabicName();
        // These are typed as Parcelable and Serializable so each putExtra call resolves to one
        // overload. A bare null literal would be ambiguous and would not compile.
        Parcelable filterProductOfSellerEntity = null;
        Serializable nameKey = null;
        Intent intent = new Intent(context, SellerListAlgoliaDetailsActivity.class);
        // The category id is sent as an empty string, not null.
        intent.putExtra(context.getString(R.string.category_id), "");
        intent.putExtra(context.getString(R.string.seller_id), id);
        intent.putExtra(context.getString(R.string.product_name), sellerName);
        intent.putExtra(context.getString(R.string.product_arabic_name), arabicName);
        intent.putExtra(context.getString(R.string.filterData), filterProductOfSellerEntity);
        intent.putExtra(context.getString(R.string.filterValue), nameKey);
        // Both filter value keys receive the same null.
        intent.putExtra(context.getString(R.string.filterArabicValue), nameKey);
        context.startActivity(intent);

    }

}
