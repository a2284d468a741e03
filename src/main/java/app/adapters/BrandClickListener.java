/*
 * Opens BrandListAlgoliaDetailsActivity for one brand when its view is clicked. The intent carries
 * the brand's two name values, and its filter and category extras are empty.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.home.BrandData;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BrandClickListener implements View.OnClickListener {

    public final Context context;
    public final BrandData brandData;

    public BrandClickListener(Context context_, BrandData brandData_) {

        this.context = context_;
        this.brandData = brandData_;
    }

    @Override
    public final void onClick(View v) {

        final Context context = this.context;
        final BrandData popularBrandDataModel = this.brandData;
        // A null context or brand data fails here with a NullPointerException before any intent is
        // built.
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(popularBrandDataModel, "$popularBrandDataModel");

        // getBrandname feeds the product_name extra and getBrandName feeds the product_arabic_name
        // extra; every extra key is read from string resources, so the receiving screen must read
        // the same resource strings.
        String brandName = popularBrandDataModel.getBrandname();
        String arabicBrandName = popularBrandDataModel.getBrandName();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("", "category");
        Intent intent = new Intent(context, BrandListAlgoliaDetailsActivity.class);
        intent.putExtra(context.getString(R.string.product_name), brandName);
        intent.putExtra(context.getString(R.string.product_arabic_name), arabicBrandName);
        // The casts pick the Parcelable and Serializable putExtra overloads for the null values,
        // so these extras are present but hold null.
        intent.putExtra(context.getString(R.string.filterData), (Parcelable) null);
        intent.putExtra(context.getString(R.string.filterValue), (Serializable) null);
        intent.putExtra(context.getString(R.string.filterArabicValue), (Serializable) null);
        // The category is passed as an empty string, matching the empty category checked above.
        intent.putExtra(context.getString(R.string.catValue), "");
        context.startActivity(intent);

    }
}
