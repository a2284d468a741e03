/*
 * Click handler for browsing a category that starts BrandListActivity with two string extras. One
 * is a redirection marker, taken from the txt_category resource, and the other is the category
 * title stored at construction. The key names come from string resources, so the receiving
 * activity must read the same resources.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListActivity;
import com.shop.ini.productList.ProductListActivity;

public final class CategoryBrowseClickListener implements View.OnClickListener {
    public final ProductListActivity activity;
    public final String categoryTitle;

    public CategoryBrowseClickListener(ProductListActivity activity, String holderTitle) {
        this.activity = activity;
        this.categoryTitle = holderTitle;
    }

    @Override
    public final void onClick(View it) {
        String flag = activity.getString(R.string.txt_category);
        Intent intent = new Intent(activity, BrandListActivity.class);
        intent.putExtra(activity.getString(R.string.redirection_from), flag);
        intent.putExtra(activity.getString(R.string.category_name), categoryTitle);
        activity.startActivity(intent);
    }
}
