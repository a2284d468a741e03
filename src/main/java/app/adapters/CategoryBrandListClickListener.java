/*
 * Click handler that opens BrandListActivity from a product list screen. It passes two extras: a
 * marker string (the txt_category resource) saying the navigation came from a category, and the
 * category title captured when the listener was built. The extra keys and the marker are read from
 * string resources on each click.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListActivity;
import com.shop.ini.productList.ProductListActivity;

public final class CategoryBrandListClickListener implements View.OnClickListener {
    public final ProductListActivity activity;
    public final String categoryTitle;

    public CategoryBrandListClickListener(ProductListActivity activity, String holderTitle) {
        this.activity = activity;
        this.categoryTitle = holderTitle;
    }

    @Override
    public final void onClick(View it) {
        // The marker value tells BrandListActivity which kind of screen started it.
        String flag = activity.getString(R.string.txt_category);
        Intent intent = new Intent(activity, BrandListActivity.class);
        intent.putExtra(activity.getString(R.string.redirection_from), flag);
        intent.putExtra(activity.getString(R.string.category_name), categoryTitle);
        activity.startActivity(intent);
    }
}
