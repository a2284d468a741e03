/*
 * When a view is tapped, opens BrandListAlgoliaDetailsActivity for one brand, passing the brand's
 * English and Arabic names, an empty category and null filter extras. Every extra key is taken
 * from a string resource, so the receiving screen must read them through the same resources.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.productList.Brand;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BrandDetailsClickListener implements View.OnClickListener {
		public final Context context;

		public final Brand brand;

		public BrandDetailsClickListener(Context context, Brand brand) {
				this.context = context;
				this.brand = brand;
		}

		@Override
		public final void onClick(View it) {
				Context context = this.context;
				Brand brand = this.brand;
				Intrinsics.checkNotNullParameter(context, "$context");
				Intrinsics.checkNotNullParameter(brand, "$popularBrandDataModel");
				String brandName = brand.getBrandname();
				String brandArabicName = brand.getBrandnameArabic();
				// The category is always empty, so the opened screen gets no category for this
				// brand.
				String categoryName = "";

				Intrinsics.checkNotNullParameter(context, "context");
				Intrinsics.checkNotNullParameter(categoryName, "category");
				Intent next = new Intent(context, BrandListAlgoliaDetailsActivity.class);
				next.putExtra(context.getString(R.string.product_name), brandName);//brand name english
				next.putExtra(context.getString(R.string.product_arabic_name), brandArabicName);//brand arabic value
				// The casts select the Parcelable and Serializable overloads of putExtra. A bare
				// null would make the call ambiguous and not compile.
				next.putExtra(context.getString(R.string.filterData), (Parcelable)null);
				next.putExtra(context.getString(R.string.filterValue), (Serializable)null);
				next.putExtra(context.getString(R.string.filterArabicValue), (Serializable)null);
				next.putExtra(context.getString(R.string.catValue), categoryName);
				// The launch uses the stored context, not the tapped view's context.
				context.startActivity(next);
		}
}
