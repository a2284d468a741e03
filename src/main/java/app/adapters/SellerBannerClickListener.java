/*
 * Handles a tap on a seller list entry's banner. Only the first SellerInnerBanner of the response
 * is used: its id is passed to fetchBanners, then DeepLinkRouter opens its target from the
 * banner's redirection type, link, group and seller fields. A null first entry makes the tap do
 * nothing.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.shop.ini.webservice.response.sellerlist.SellerInnerBanner;
import com.shop.ini.webservice.response.sellerlist.SellerlistResponse;

import app.util.AppUtils;
import app.util.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

public final class SellerBannerClickListener implements View.OnClickListener {
    public final SellerlistResponse sellerResponse;
    public final SellerAdapter.SellerViewHolder holder;

    public SellerBannerClickListener(SellerlistResponse sellerResponse, SellerAdapter.SellerViewHolder holder) {
        this.sellerResponse = sellerResponse;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        SellerlistResponse sellerResponse = this.sellerResponse;
        SellerAdapter.SellerViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(sellerResponse, "$bannerData");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // Requires a non-empty banner list, since get(0) on an empty list throws.
        SellerInnerBanner banner = sellerResponse.getSellerInnerBanner().get(0);
        if (banner != null) {
            AppUtils.helpers.fetchBanners(banner.getBannerId(), 5,
                    "2");
            Context context = holder.itemView.getContext();
            Intrinsics.checkNotNull(context);
            String redType = banner.getRedirectionType();
            // The redirection type arrives as a string: null passes through as null, "12" becomes
            // 12, and non-numeric text throws NumberFormatException.
            DeepLinkRouter.openByType(context,
                    redType != null ? Integer.valueOf(Integer.parseInt(redType)) : null,
                    null, null, null, null, "",
                    banner.getLink(), banner.getGroup_name(),
                    banner.getGroup_name_ar(), banner.getSellerid(),
                    banner.getSellername(), banner.getSellernameAr());
        }
    }
}
