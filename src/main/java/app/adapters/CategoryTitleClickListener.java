/*
 * When tapped, starts BrandListActivity with the localized category label as the origin extra and
 * the stored category title as the category-name extra.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryTitleClickListener implements View.OnClickListener {
		public final Context context;

		public final String categoryTitle;

		public CategoryTitleClickListener(Context context, String categoryTitle) {
				this.context = context;
				this.categoryTitle = categoryTitle;
		}

		@Override
		public final void onClick(View it) {
				Context context = this.context;
				String categoryTitle = this.categoryTitle;
				Intrinsics.checkNotNullParameter(context, "$context");
				Intrinsics.checkNotNullParameter(categoryTitle, "$categoryTitle");
				// This is localized text from txt_category, so the receiving screen must read it
				// against the same resource for the current language.
				String category = context.getString(R.string.txt_category);
				Intrinsics.checkNotNullParameter(context, "context");
				Intrinsics.checkNotNullParameter(categoryTitle, "category_name");
				Intent intent = new Intent(context, BrandListActivity.class);
				intent.putExtra(context.getString(R.string.redirection_from), category);
				// The title is passed unchanged. It was null-checked above, so an empty string is
				// the only "no category" value that can reach here.
				intent.putExtra(context.getString(R.string.category_name), categoryTitle);
				context.startActivity(intent);
		}
}
