/*
 * Click handler that opens the brand list screen for one category. It passes the screen it came
 * from and the category title it was given at construction as Intent extras.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BrandGridMoreBrandsListener implements android.view.View.OnClickListener {

    public final Context context;

    public final String categoryTitle;

    public BrandGridMoreBrandsListener(Context context, String categoryTitle) {
        this.context = context;
        this.categoryTitle = categoryTitle;
    }

    @Override
    public final void onClick(View view) {
        Context $context = this.context;
        String $categoryTitle = this.categoryTitle;
        Intrinsics.checkNotNullParameter($context, "$context");
        Intrinsics.checkNotNullParameter($categoryTitle, "$categoryTitle");
        // The redirection source sent is the text of the txt_category resource. The extra keys are
        // also read from string resources, so the receiving screen must look up the same resource
        // names.
        String redirection_type = $context.getString(R.string.txt_category);
        Intrinsics.checkNotNullParameter($context, "context");
        Intrinsics.checkNotNullParameter($categoryTitle, "category_name");
        Intent intent = new Intent($context, BrandListActivity.class);
        intent.putExtra($context.getString(R.string.redirection_from), redirection_type);
        intent.putExtra($context.getString(R.string.category_name), $categoryTitle);
        // startActivity is called on the stored context, so the listener keeps that context alive
        // for as long as the view holds it.
        $context.startActivity(intent);
    }

}
