/*
 * Opens whatever the fourth entry of the first banner group in a home feed row points to. On a tap
 * it reads that entry from the adapter's dataList and reports it through fetchBanners. For
 * redirection type "7" it then starts SellerListAlgoliaDetailsActivity. Any other type passes the
 * banner's category, product, link, group and seller fields to DeepLinkRouter.openByType.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.home.BannerData;
import com.shop.ini.webservice.response.home.BannerMultiArr;

import java.io.Serializable;

import app.util.AppUtils;
import app.util.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;

public final class FourthBannerClickListener implements View.OnClickListener {
    public final int position;
    public final HomeFeedAdapter adapter;

    @Override
    public final void onClick(View it) {
        HomeFeedAdapter adapter = this.adapter;
        int position = this.position;
        // Index 3 is the fourth entry of the first banner data of the row's first item. A shorter
        // list throws IndexOutOfBoundsException, and a null entry makes the tap do nothing.
        BannerMultiArr banner = adapter.dataList.get(position).get(0).getBannerData().get(0)
                .getBannerMultiArr().get(3);
        if (banner != null) {
            // The unique id is parsed as an int, so a non-numeric id throws NumberFormatException
            // before any screen opens.
            AppUtils.helpers.fetchBanners(Integer.parseInt(banner.getBannerUniqueId()), 2, "5");
            // Redirection type 7 opens the seller's product list
            if (Intrinsics.areEqual(banner.getRedirectionType(), "7")) {
                Context context = adapter.context;
                int sellerId = banner.getSellerid();
                String sellerName = banner.getSellername();
                String sellerNameAr = banner.getSellername_ar();
                Intent intent = new Intent(context, SellerListAlgoliaDetailsActivity.class);
                // Extra keys come from string resources. The category id is empty, and the three
                // filter extras are passed as explicit nulls.
                intent.putExtra(context.getString(R.string.category_id), "");
                intent.putExtra(context.getString(R.string.seller_id), sellerId);
                intent.putExtra(context.getString(R.string.product_name), sellerName);
                intent.putExtra(context.getString(R.string.product_arabic_name), sellerNameAr);
                intent.putExtra(context.getString(R.string.filterData), (Parcelable) null);
                intent.putExtra(context.getString(R.string.filterValue), (Serializable) null);
                intent.putExtra(context.getString(R.string.filterArabicValue), (Serializable) null);
                context.startActivity(intent);
            } else {
                Context context = adapter.context;
                // checkNotNull throws if the adapter holds no context.
                Intrinsics.checkNotNull(context);
                String redirectionType = banner.getRedirectionType();
                Integer type;
                // A null redirection type reaches the router as null, while a non-numeric one
                // throws NumberFormatException.
                if (redirectionType != null) {
                    type = Integer.parseInt(redirectionType);
                } else {
                    type = null;
                }

                DeepLinkRouter.openByType(context, type, banner.getCatName(), banner.getCatNameAr(), banner.getCatId(), banner.getProduct_id(), "", banner.getLink(), banner.getGroup_name(), banner.getGroup_name_ar(), banner.getSellerid(), banner.getSellername(), banner.getSellername_ar());
            }
        }

    }

    /**
     * Built per row, so the listener reads the row's data when tapped rather than when bound.
     */
    public FourthBannerClickListener(HomeFeedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
