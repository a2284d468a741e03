/*
 * Click handler on the product details screen that opens the brand listing for the shown product's
 * brand. It reads the English and Arabic brand names from the product data captured at
 * construction and passes them to BrandListAlgoliaDetailsActivity as extras keyed by string
 * resources, with the filter extras empty and the category an empty string.
 */
package app.productdetails.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.productDetails.Data;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BrandNavigationClickListener implements View.OnClickListener {
    public final ProductDetailsActivity activity;
    public final Data details;

    public BrandNavigationClickListener(ProductDetailsActivity productDetailsActivity, Data data) {
        this.activity = productDetailsActivity;
        this.details = data;
    }

    @Override
    public final void onClick(View it) {
        Context context = this.activity;
        Data data = this.details;
        KProperty[] kPropertyArr = ProductDetailsActivity.delegates;
        Intrinsics.checkNotNullParameter(context, "this$0");
        // Both names come from getBrandDetails(), which must be non-null here; they travel under
        // the product_name and product_arabic_name keys.
        String productName = data.getBrandDetails().getBrandname();
        String productArabic = data.getBrandDetails().getBrandnameArabic();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("", "category");
        Intent intent = new Intent(context, BrandListAlgoliaDetailsActivity.class);
        intent.putExtra(context.getString(R.string.product_name), productName);
        intent.putExtra(context.getString(R.string.product_arabic_name), productArabic);
        // The casts only select the Parcelable or Serializable putExtra overload; each of the
        // three filter keys is present with a null value.
        intent.putExtra(context.getString(R.string.filterData), (Parcelable) null);
        intent.putExtra(context.getString(R.string.filterValue), (Serializable) null);
        intent.putExtra(context.getString(R.string.filterArabicValue), (Serializable) null);
        // catValue is the same empty string passed as the category check above.
        intent.putExtra(context.getString(R.string.catValue), "");
        context.startActivity(intent);
    }
}
