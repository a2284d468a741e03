/*
 * When tapped, opens ProductListActivity for one home category, passing its id, English and Arabic
 * names, and null filter extras. Every extra key comes from a string resource. The launch flags
 * avoid stacking another product list on top of an existing one.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.webservice.response.home.CategoryData;

import java.io.Serializable;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class HomeCategoryClickListener implements View.OnClickListener {
		public final Context context;

		public final CategoryData category;

		public HomeCategoryClickListener(Context context, CategoryData category) {
				this.context = context;
				this.category = category;
		}

		@Override
		public final void onClick(View it) {
				Context context = this.context;
				CategoryData category = this.category;
				Intrinsics.checkNotNullParameter(context, "$context");
				Intrinsics.checkNotNullParameter(category, "$categoryDataModel");
				// The id, name and Arabic name are read when the tap happens, not when the
				// listener is built.
				int categoryId = category.getId();
				String categoryName = category.getName();
				String categoryArabicName = category.getNameArabic();
				Intent intent = ViewUtils.createIntent(context, "context", context, ProductListActivity.class);
				ViewUtils.putCategoryExtras( categoryId, intent, context.getString(R.string.category_id), context, R.string.product_name, categoryName);
				// The cast to Parcelable selects that putExtra overload, so filterData is sent as
				// null.
				intent.putExtra(ViewUtils.buildExtraKey(context, R.string.product_arabic_name, intent, categoryArabicName, R.string.filterData), (Parcelable)null);
				intent.putExtra(ViewUtils.buildExtraKeyAlt(context, R.string.filterValue, intent, null, R.string.filterArabicValue), (Serializable)null);
				// FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
				// Activity. FLAG_ACTIVITY_CLEAR_TOP closes everything above an existing
				// ProductListActivity in the task, so repeated taps do not pile up product lists.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
		}
}
