/*
 * Opens BrandListActivity on click, telling it that the request came from a category and naming
 * that category.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchGridMoreBrandsListener implements View.OnClickListener {

    public final Context context;
    public final String categoryTitle;

    public SearchGridMoreBrandsListener(Context context_, String categoryTitle_) {
        this.context = context_;
        this.categoryTitle = categoryTitle_;
    }

    @Override
    public final void onClick(View v) {
        final Context context = this.context;
        final String categoryTitle = this.categoryTitle;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(categoryTitle, "$categoryTitle");
        // The redirection_from extra carries the localized txt_category text, so the receiving
        // screen must compare against the same resource to recognise it.
        String redirectFrom = context.getString(R.string.txt_category);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(categoryTitle, "category_name");
        Intent intent = new Intent(context, BrandListActivity.class);
        intent.putExtra(context.getString(R.string.redirection_from), redirectFrom);//txt_category
        // The extra keys are string resources too, so both screens must use the same resources.
        intent.putExtra(context.getString(R.string.category_name), categoryTitle);
        context.startActivity(intent);

    }
}
