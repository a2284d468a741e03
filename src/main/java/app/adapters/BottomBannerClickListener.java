/*
 * Handles a tap on a bottom banner. It reports the tap for the banner's id, then passes the
 * banner's redirection type and its category, product, link, group and seller fields to
 * DeepLinkRouter.openByType, using the holder's item view as the context.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.shop.ini.webservice.response.home.BannerData;

import app.util.AppUtils;
import app.util.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;

public final class BottomBannerClickListener implements
        View.OnClickListener {
    private final BannerData bannerData;
    private final BottomBannerAdapter.BannerViewHolder viewHolder;

    public BottomBannerClickListener(BannerData bannerData, BottomBannerAdapter.BannerViewHolder viewHolder) {
        this.bannerData = bannerData;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        BannerData bannerData = this.bannerData;
        BottomBannerAdapter.BannerViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(bannerData, "$categoryDataModel");
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        AppUtils.helpers.fetchBanners(bannerData.getBannerId(), 2, "3");
        Context context = viewHolder.itemView.getContext();
        Intrinsics.checkNotNull(context);
        // A null redirection type is passed on as null, and a non-numeric one makes
        // Integer.parseInt throw before routing; the seventh argument is always an empty string.
        String redirectionType = bannerData.getRedirectionType();
        DeepLinkRouter.openByType(context, redirectionType != null ? Integer.valueOf(Integer.parseInt(redirectionType)) : null, bannerData.getCatName(), bannerData.getCatNameAr(), bannerData.getCatId(), bannerData.getProductId(), "", bannerData.getLink(), bannerData.getGroup_name(), bannerData.getGroup_name_ar(), bannerData.getSellerid(), bannerData.getSellername(), bannerData.getSellernameAr());
    }
}
