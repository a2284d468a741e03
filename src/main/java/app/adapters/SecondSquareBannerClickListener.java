/*
 * Handles a tap on the second tile of a square banner pair in a home feed row. It records the tap
 * with fetchBanners, then either opens the seller listing screen for the seller redirection type
 * or passes the banner's fields to DeepLinkRouter.openByType.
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

import app.util.AppUtils;
import app.util.DeepLinkRouter;

import java.io.Serializable;
import java.util.Objects;

public final class SecondSquareBannerClickListener implements View.OnClickListener {
    public final int position;
    public final HomeFeedAdapter homeAdapter;

    public SecondSquareBannerClickListener(HomeFeedAdapter homeAdapter2, int position) {
        this.homeAdapter = homeAdapter2;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // This always reads entry 1, e.g. position 3 reads dataList.get(3).get(0), then banner
        // data 0, then multi array entry 1; any list that is too short throws
        // IndexOutOfBoundsException before the null check.
        BannerMultiArr bannerArr = this.homeAdapter.dataList.get(this.position).get(0)
                .getBannerData().get(0).getBannerMultiArr().get(1);
        if (bannerArr != null) {
            // The unique id must be a numeric string, or parseInt throws.
            AppUtils.helpers.fetchBanners(Integer.parseInt(bannerArr.getBannerUniqueId()), 2, "5");
            if ("7".equals(bannerArr.getRedirectionType())) { // seller redirection
                Context context = this.homeAdapter.context;
                int sellerId = bannerArr.getSellerid();
                String sellerName = bannerArr.getSellername();
                String sellerNameAr = bannerArr.getSellername_ar();
                Intent intent = new Intent(context, SellerListAlgoliaDetailsActivity.class);
                intent.putExtra(context.getString(R.string.category_id), "");
                intent.putExtra(context.getString(R.string.seller_id), sellerId);
                intent.putExtra(context.getString(R.string.product_name), sellerName);
                intent.putExtra(context.getString(R.string.product_arabic_name), sellerNameAr);
                // These casts select the Parcelable and Serializable putExtra overloads, since a
                // bare null would be ambiguous; the keys are stored with null values.
                intent.putExtra(context.getString(R.string.filterData), (Parcelable) null);
                intent.putExtra(context.getString(R.string.filterValue), (Serializable) null);
                intent.putExtra(context.getString(R.string.filterArabicValue), (Serializable) null);
                context.startActivity(intent);
            } else {
                Context context = this.homeAdapter.context;
                Objects.requireNonNull(context);
                String redirectionType = bannerArr.getRedirectionType();
                // A missing redirection type is passed as null rather than parsed; a non-numeric
                // one still throws.
                DeepLinkRouter.openByType(context, redirectionType != null ?
                        Integer.valueOf(Integer.parseInt(redirectionType)) : null, bannerArr.getCatName(),
                        bannerArr.getCatNameAr(), bannerArr.getCatId(), bannerArr.getProduct_id(), "", bannerArr.getLink(),
                        bannerArr.getGroup_name(), bannerArr.getGroup_name_ar(), bannerArr.getSellerid(), bannerArr.getSellername(), bannerArr.getSellername_ar());
            }
        }
    }
}
