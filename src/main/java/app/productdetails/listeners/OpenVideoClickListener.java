/*
 * Opens the shared video/PDF list screen for the current product with the type set to video.
 */
package app.productdetails.listeners;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.video_or_pdf_list.VideoPdfListActivity;

public final class OpenVideoClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public OpenVideoClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Unboxing needs productId to be set; a null Integer here throws NullPointerException
        // before the screen opens.
        Integer productId = activity.productId;
        int intValue = productId;
        Intent intent = new Intent(activity, VideoPdfListActivity.class);
        intent.putExtra(activity.getString(R.string.product_id), intValue);
        // The PDF listener sends the same extras with pdf in place of video.
        intent.putExtra(activity.getString(R.string.type_key), "video");
        activity.startActivity(intent);
    }
}
