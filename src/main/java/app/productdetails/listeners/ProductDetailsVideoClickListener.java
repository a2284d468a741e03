/*
 * Click handler that opens VideoPdfListActivity for the current product in video mode, sending the
 * product id and the literal type "video" under keys taken from string resources.
 */
package app.productdetails.listeners;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.video_or_pdf_list.VideoPdfListActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ProductDetailsVideoClickListener implements View.OnClickListener {
    public final ProductDetailsActivity activity;

    public ProductDetailsVideoClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ProductDetailsActivity productDetailsActivity = this.activity;
        KProperty[] kPropertyArr = ProductDetailsActivity.delegates;
        Intrinsics.checkNotNullParameter(productDetailsActivity, "this$0");
        Integer num = productDetailsActivity.productId;
        // A null productId on the activity throws NullPointerException here, so a click before the
        // id is loaded never navigates.
        Intrinsics.checkNotNull(num);
        int productId = num.intValue();
        Intrinsics.checkNotNullParameter(productDetailsActivity, "context");
        Intrinsics.checkNotNullParameter("video", "type");
        Intent intent = new Intent(productDetailsActivity, VideoPdfListActivity.class);
        intent.putExtra(productDetailsActivity.getString(R.string.product_id), productId);
        // Only this type value differs from the PDF listener's intent; the product id goes in as a
        // primitive int extra.
        intent.putExtra(productDetailsActivity.getString(R.string.type_key), "video");
        productDetailsActivity.startActivity(intent);
    }
}
