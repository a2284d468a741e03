/*
 * Opens the product list for the product's first category, passing its id and both names and
 * leaving every filter extra null.
 */
package app.productdetails.listeners;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.webservice.response.productDetails.CategoryDetail;
import com.shop.ini.webservice.response.productDetails.Data;

import java.io.Serializable;
import java.util.List;

public final class OpenCategoryClickListener implements View.OnClickListener {

    public final Data data;
    public final ProductDetailsActivity activity;

    public OpenCategoryClickListener(Data data, ProductDetailsActivity activity) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any missing link makes the tap do nothing: null data, a null or empty category list, or
        // a null first entry.
        if (data != null) {
            List<CategoryDetail> categoryDetails = data.getCategoryDetails();
            if (categoryDetails != null && !categoryDetails.isEmpty()) {
                CategoryDetail detail = categoryDetails.get(0);
                if (detail != null) {
                    // Only the first category is used; for example, categories [Tools, Drills]
                    // open Tools, and an int id of 12 is sent as the string "12".
                    int id = detail.getId();
                    String name = data.getCategoryDetails().get(0).getName();
                    String nameArabic = data.getCategoryDetails().get(0).getNameArabic();
                    Intent intent = new Intent(activity, ProductListActivity.class);
                    intent.putExtra(activity.getString(R.string.category_id), String.valueOf(id));
                    intent.putExtra(activity.getString(R.string.product_name), name);
                    intent.putExtra(activity.getString(R.string.product_arabic_name), nameArabic);
                    // The casts pick the Parcelable and Serializable putExtra overloads, because a
                    // bare null would match several overloads and not compile.
                    intent.putExtra(activity.getString(R.string.filterData), (Parcelable) null);
                    intent.putExtra(activity.getString(R.string.filterValue), (Serializable) null);
                    intent.putExtra(activity.getString(R.string.filterArabicValue), (Serializable) null);
                    // NEW_TASK with CLEAR_TOP clears anything above an existing product list
                    // screen in its task before that screen is shown.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
