/*
 * Click handler that opens a page through AppUtils.helpers.openPage, passing the activity.
 */
package app.productlist;

import android.view.View;

import com.shop.ini.productList.ProductListActivity;

import app.util.AppUtils;

public final class ProductDetailsClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public ProductDetailsClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Whether navigationFlag equals "true" (case-sensitive, as ignoreCase is false) or not,
        // each branch passes the activity to openPage.
        if (kotlin.text.StringsKt.equals(activity.navigationFlag, "true", false)) {
            AppUtils.helpers.openPage(activity);
        } else {
            AppUtils.helpers.openPage(activity);
        }
    }
}
