/*
 * Opens the brand list screen from a category's more-brands control: each click builds an intent
 * for BrandListActivity that carries where the user came from and the category title, then starts
 * it with the stored context.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListActivity;

public final class BrandListMoreBrandsListener implements View.OnClickListener {
    public final Context context;
    public final String categoryTitle;

    @Override
    public final void onClick(View it) {
        // The origin value comes from the txt_category string resource rather than a constant, so
        // it follows the app's current language.
        String redirectionFrom = context.getString(R.string.txt_category);
        Intent intent = new Intent(context, BrandListActivity.class);
        intent.putExtra(context.getString(R.string.redirection_from), redirectionFrom);
        intent.putExtra(context.getString(R.string.category_name), categoryTitle);
        context.startActivity(intent);
    }

    public BrandListMoreBrandsListener(Context context, String categoryTitle) {
        this.context = context;
        this.categoryTitle = categoryTitle;
    }
}
