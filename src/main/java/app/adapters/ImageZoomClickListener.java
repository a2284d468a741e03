/*
 * Opens ZoomActivity with the pager adapter's productImgs string when an image is tapped. The
 * adapter's fields are read at click time, so the latest values are sent.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.zoom_view.ZoomActivity;

public final class ImageZoomClickListener implements View.OnClickListener {

    public final ProductImagePagerAdapter holder;

    public ImageZoomClickListener(ProductImagePagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ProductImagePagerAdapter adapter = this.holder;
        Context context = adapter.context;
        String bannerList = adapter.productImgs;
        Intent intent = new Intent(context, ZoomActivity.class);
        intent.putExtra(context.getString(R.string.image_list), bannerList);
        context.startActivity(intent);

    }
}
