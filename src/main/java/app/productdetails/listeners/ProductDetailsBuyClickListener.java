/*
 * Buy button handler for the product details screen: it opens the quantity dialog only when the
 * activity reports a positive maximum quantity and a positive price, and otherwise shows the
 * not_login message as a toast.
 */
package app.productdetails.listeners;

import android.view.View;

import app.util.FileUtils;
import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ProductDetailsBuyClickListener implements View.OnClickListener {
    public final ProductDetailsActivity activity;

    public ProductDetailsBuyClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ProductDetailsActivity productDetailsActivity = this.activity;
        KProperty[] kPropertyArr = ProductDetailsActivity.delegates;
        Intrinsics.checkNotNullParameter(productDetailsActivity, "this$0");
        Integer num = productDetailsActivity.maxQuantity;
        // maxQuantity must be set before a click; a null value throws NullPointerException here.
        Intrinsics.checkNotNull(num);
        // Both must hold: maxQuantity 3 with originalPrice 0.0 falls through to the toast, as does
        // maxQuantity 0 with any price.
        if (num.intValue() > 0 && productDetailsActivity.originalPrice > 0.0d) {
            productDetailsActivity.validateAndShowQuantityDialog();
            return;
        }
        String string = productDetailsActivity.getString(R.string.not_login);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.not_login)");
        FileUtils.showToast(productDetailsActivity, string);
    }
}
