/*
 * When tapped, opens BrandListActivity from the home feed, marking the home title as the origin
 * and passing an empty category name.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeBrandClickListener implements View.OnClickListener {
		public final HomeFeedAdapter homeFragment;

		public HomeBrandClickListener(HomeFeedAdapter homeFragment) {
				this.homeFragment = homeFragment;
		}

		@Override
		public final void onClick(View it) {
				HomeFeedAdapter adapter = this.homeFragment;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				// The context is read from the adapter at tap time, not captured when the listener
				// is built.
				Context context = adapter.context;
				// The origin is the localized title_home text, so it follows the app language.
				String category = context.getString(R.string.title_home);
				// Empty, so no category name is passed to the brand list.
				String categoryName = "";
				Intrinsics.checkNotNullParameter(context, "context");
				Intrinsics.checkNotNullParameter(categoryName, "category_name");
				Intent intent = new Intent(context, BrandListActivity.class);
				intent.putExtra(context.getString(R.string.redirection_from), category);
				intent.putExtra(context.getString(R.string.category_name), categoryName);
				context.startActivity(intent);
		}
}
