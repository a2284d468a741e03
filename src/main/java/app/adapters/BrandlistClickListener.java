/*
 * When tapped, opens BrandListAlgoliaDetailsActivity for a Brandlist record, passing its name and
 * Arabic name, an empty category and null filter extras. All extra keys are looked up from string
 * resources, so the receiving screen must use the same resources to read them.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.brandlist.Brandlist;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BrandlistClickListener implements View.OnClickListener {
		public final Context context;

		public final Brandlist brandlist;

		public BrandlistClickListener(Context context, Brandlist brandlist) {
				this.context = context;
				this.brandlist = brandlist;
		}

		@Override
		public final void onClick(View it) {
				Context context = this.context;
				Brandlist brand = this.brandlist;
				Intrinsics.checkNotNullParameter(context, "$context");
				Intrinsics.checkNotNullParameter(brand, "$popularBrandDataModel");
				String brandName = brand.getName();
				String brandArabicName = brand.getNameAr();
				// Left empty, so the brand opens with no category attached.
				String categoryName = "";
				Intrinsics.checkNotNullParameter(context, "context");
				Intrinsics.checkNotNullParameter(categoryName, "category");
				Intent intent = new Intent(context, BrandListAlgoliaDetailsActivity.class);
				intent.putExtra(context.getString(R.string.product_name), brandName);
				intent.putExtra(context.getString(R.string.product_arabic_name), brandArabicName);
				// Each null is cast so that putExtra resolves to one overload. The filter extras
				// are then present but null, not absent.
				intent.putExtra(context.getString(R.string.filterData), (Parcelable)null);
				intent.putExtra(context.getString(R.string.filterValue), (Serializable)null);
				intent.putExtra(context.getString(R.string.filterArabicValue), (Serializable)null);
				intent.putExtra(context.getString(R.string.catValue), categoryName);
				// The stored context is used for the launch, so the listener does not depend on
				// the view passed to onClick.
				context.startActivity(intent);
		}
}
