/*
 * Opens the brand list screen when the more-brands entry of a search list is tapped. It passes the
 * localized txt_category text as the redirection source and the category title as the category
 * name.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchListMoreBrandsListener implements View.OnClickListener {
    public final Context context;

    public final String categoryTitle;

    public SearchListMoreBrandsListener(Context context, String categoryTitle) {
        this.context = context;
        this.categoryTitle = categoryTitle;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        String categoryTitle = this.categoryTitle;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(categoryTitle, "$categoryTitle");
        // The redirection value is the txt_category text in the current locale, so its content
        // changes with the device language.
        String string = context.getString(R.string.txt_category);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(categoryTitle, "category_name");
        Intent intent = new Intent(context, BrandListActivity.class);
        intent.putExtra(context.getString(R.string.redirection_from), string);
        intent.putExtra(context.getString(R.string.category_name), categoryTitle);
        context.startActivity(intent);
    }
}
