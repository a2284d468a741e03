/*
 * Opens SellerListAlgoliaDetailsActivity for a tapped seller. It passes the seller id, the English
 * and Arabic names, an empty category id and null filter extras. Each ViewUtils helper call
 * returns a string that the next call uses, and putExtra on the last two lines uses it as the key.
 * The activity is started from the context stored at construction.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.sellerlist.Data;

import java.io.Serializable;

import common.util.ViewUtils;

public final class SellerDetailsClickListener implements View.OnClickListener {
    public final Data sellerData;
    public final Context context;

    public SellerDetailsClickListener(Context context, com.shop.ini.webservice.response.sellerlist.Data sellerData) {
        this.context = context;
        this.sellerData = sellerData;
    }

    @Override
    public final void onClick(View it) {
        final int id = sellerData.getId();
        String name = sellerData.getName();
        String nameAr = sellerData.getNameAr();
        Context context = this.context;
        // From this screen the category id is always an empty string.
        String categoryId = "";
        Intent intent = new Intent(context, SellerListAlgoliaDetailsActivity.class);
        // The inner helper's return value is passed on as an argument to putIdAndStringExtras,
        // along with the seller id and the English name.
        ViewUtils.putIdAndStringExtras(id, intent, ViewUtils.putStringExtraAndGetKey(context, R.string.category_id, intent, categoryId, R.string.seller_id), context, R.string.product_name, name);
        // The filter extras are set to null on purpose. The Parcelable and Serializable casts
        // choose which putExtra overload to call, because a bare null would be ambiguous.
        intent.putExtra(ViewUtils.putStringExtraAndGetKey(context, R.string.product_arabic_name, intent, nameAr, R.string.filterData), (Parcelable) null);
        intent.putExtra(ViewUtils.putObjectExtraAndGetKey(context, R.string.filterValue, intent, null, R.string.filterArabicValue), (Serializable) null);

        context.startActivity(intent);
    }
}
