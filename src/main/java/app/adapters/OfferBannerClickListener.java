/*
 * Reacts to a tap on one banner of a multi-banner offer list. It records the tap through
 * fetchBanners, then hands the banner's target fields to the adapter's offerHost.
 */
package app.adapters;

import android.view.View;

import app.offer.ProductListListener;
import app.util.AppUtils;
import com.shop.ini.webservice.response.offer.CommonBannerData;

public final class OfferBannerClickListener implements View.OnClickListener {
    public final int position;
    public final OfferMultipleBannerAdapter bannerAdapter;

    public OfferBannerClickListener(OfferMultipleBannerAdapter bannerAdapter, int position) {
        this.bannerAdapter = bannerAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CommonBannerData banner = (CommonBannerData) this.bannerAdapter.banners.get(this.position);
        // Runs before the host check, so the tap is recorded even without an offerHost; a null
        // banner id throws here.
        AppUtils.helpers.fetchBanners(banner.getBannerId().intValue(), 5, "1");
        ProductListListener offerHost = this.bannerAdapter.offerHost;
        if (offerHost != null) {
            String redirectionType = banner.getRedirectionType();
            // parseInt throws NumberFormatException for a null or non-numeric redirection type.
            offerHost.onProductAdded(Integer.parseInt(redirectionType), banner.getCatName(), banner.getCatNameAr(), banner.getCatId(),
                    banner.getProductId(), "", banner.getLink(), banner.getGroup_name(), banner.getGroup_name_ar(), banner.getSellerid(), banner.getSellername(), banner.getSellername_ar());
        }
    }
}
