/*
 * Handles a tap on a seller-list top banner. It reports the banner id through
 * AppUtils.helpers.fetchBanners and then routes by the banner's redirection type with
 * DeepLinkRouter. Unlike the category banner listener, it passes the product id and link and
 * leaves the brand names null. The banner is read from the owner's list at click time, at the
 * fixed position.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppUtils;
import app.util.DeepLinkRouter;

import com.shop.ini.webservice.response.sellerlist.SellerTopBanner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SellerTopBannerClickListener implements View.OnClickListener {
        public final BannerSliderAdapter owner;
        public final int position;
        public final ViewGroup container;

        public SellerTopBannerClickListener(BannerSliderAdapter owner, int position, ViewGroup container) {
            this.owner = owner;
            this.position = position;
            this.container = container;
        }

        @Override
        public final void onClick(View view) {
            BannerSliderAdapter owner = this.owner;
            int position = this.position;
            ViewGroup container = this.container;
            List<SellerTopBanner> banners = owner.banners;
            // No list, or no entry at this position, means nothing happens.
            if (banners != null) {
                SellerTopBanner banner = banners.get(position);
                if (banner != null) {
                    AppUtils.AppHelpers helpers = AppUtils.helpers;
                    List<SellerTopBanner> currentBanners = owner.banners;
                    // The id goes out with the arguments 5 and "1"; the category banner listener
                    // passes 3 instead.
                    helpers.fetchBanners((currentBanners != null ? currentBanners.get(position) : null).getBannerId(), 5, "1");
                    Context context = container.getContext();
                    // The context comes from the container given at construction, and checkNotNull
                    // throws if it is null.
                    Intrinsics.checkNotNull(context);
                    String redirectionType = banner.getRedirectionType();
                    // Type text such as "4" becomes Integer 4 and null passes null; non-numeric
                    // text throws NumberFormatException before routing.
                    DeepLinkRouter.openByType(context,
                            redirectionType != null ? Integer.valueOf(Integer.parseInt(redirectionType)) : null, null, null,
                            null, banner.getProductId(), "", banner.getLink(), banner.getGroup_name(),
                            banner.getGroup_name_ar(), banner.getSellerid(), banner.getSellername(),
                            banner.getSellername_ar());
                }
            }
        }
    }
