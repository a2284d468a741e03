/*
 * Click handler that reloads the product details by calling loadProductDetails on the activity it
 * was built with, ignoring which view was clicked.
 */
package app.productdetails.listeners;

import android.view.View;

import com.shop.ini.productDetails.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ProductDetailsClickListener implements View.OnClickListener {
    public final ProductDetailsActivity activity;

    public ProductDetailsClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ProductDetailsActivity productDetailsActivity = this.activity;
        KProperty[] kPropertyArr = ProductDetailsActivity.delegates;
        Intrinsics.checkNotNullParameter(productDetailsActivity, "this$0");
        // The listener keeps no state of its own, so each tap issues another load.
        productDetailsActivity.loadProductDetails();
    }
}
