/*
 * Click handler that opens VideoPdfListActivity for the current product in PDF mode, passing the
 * product id and the literal type "pdf" as extras whose keys come from string resources.
 */
package app.productdetails.listeners;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.video_or_pdf_list.VideoPdfListActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ProductDetailsPdfClickListener implements View.OnClickListener {
    public final ProductDetailsActivity activity;

    public ProductDetailsPdfClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ProductDetailsActivity productDetailsActivity = this.activity;
        KProperty[] kPropertyArr = ProductDetailsActivity.delegates;
        Intrinsics.checkNotNullParameter(productDetailsActivity, "this$0");
        Integer num = productDetailsActivity.productId;
        // productId must already be set on the activity; a null value throws NullPointerException
        // before any intent is built.
        Intrinsics.checkNotNull(num);
        int productId = num.intValue();
        Intrinsics.checkNotNullParameter(productDetailsActivity, "context");
        Intrinsics.checkNotNullParameter("pdf", "type");
        Intent intent = new Intent(productDetailsActivity, VideoPdfListActivity.class);
        intent.putExtra(productDetailsActivity.getString(R.string.product_id), productId);
        // The target screen receives "pdf" under type_key; the video listener builds the same
        // intent with "video", so the one activity serves both lists.
        intent.putExtra(productDetailsActivity.getString(R.string.type_key), "pdf");
        productDetailsActivity.startActivity(intent);
    }
}
