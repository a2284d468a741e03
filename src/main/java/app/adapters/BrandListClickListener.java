/*
 * Opens the brand list screen for one category when a view is tapped. The listener keeps the
 * context and category title given at construction. On each click it builds an explicit Intent to
 * BrandListActivity carrying two string extras, whose keys are read from string resources.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BrandListClickListener implements View.OnClickListener {
    public final Context context;
    public final String categoryTitle;

    public BrandListClickListener(Context context, String str) {
        this.context = context;
        this.categoryTitle = str;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        String categoryTitle = this.categoryTitle;
        // These Kotlin null checks throw NullPointerException at click time if either captured
        // value was null, before any Intent is built.
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(categoryTitle, "$categoryTitle");
        String string = context.getString(R.string.txt_category);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(categoryTitle, "category_name");
        String string2 = context.getString(R.string.redirection_from);
        String string3 = context.getString(R.string.category_name);
        Intent intent = new Intent(context, BrandListActivity.class);
        // The extra under the redirection_from key carries the localized txt_category text,
        // marking the tap as coming from a category; the title goes under the category_name key.
        intent.putExtra(string2, string);
        intent.putExtra(string3, categoryTitle);
        context.startActivity(intent);
    }
}
