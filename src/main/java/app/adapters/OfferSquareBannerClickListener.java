/*
 * Handles a tap on a square offer banner. The banner at this position in BannerAdapter is reported
 * through AppUtils.helpers.fetchBanners. Then, if the adapter has an owner, the banner's
 * redirection type and its category, product, link, group and seller fields go to
 * ProductListListener.onProductAdded.
 */
package app.adapters;

import android.view.View;

import com.shop.ini.webservice.response.offer.CommonBannerData;

import app.offer.ProductListListener;
import app.util.AppUtils;

public final class OfferSquareBannerClickListener implements View.OnClickListener {
    public final BannerAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BannerAdapter bannerAdapter = adapter;
        int i = position;
        CommonBannerData commonBannerData = bannerAdapter.banners.get(i);
        // getBannerId is unboxed, so a null id throws NullPointerException before any redirect.
        AppUtils.helpers.fetchBanners(commonBannerData.getBannerId().intValue(), 4, "4");
        ProductListListener productListListener = bannerAdapter.owner;
        if (productListListener != null) {
            // Parsed only when an owner exists; a non-numeric type throws NumberFormatException.
            int parseInt = Integer.parseInt(commonBannerData.getRedirectionType());
            productListListener.onProductAdded(parseInt, commonBannerData.getCatName(), commonBannerData.getCatNameAr(), commonBannerData.getCatId(), commonBannerData.getProductId(), "", commonBannerData.getLink(), commonBannerData.getGroup_name(), commonBannerData.getGroup_name_ar(), commonBannerData.getSellerid(), commonBannerData.getSellername(), commonBannerData.getSellername_ar());
        }
    }

    public OfferSquareBannerClickListener(BannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
