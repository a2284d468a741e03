/*
 * Handles a tap on a row of LineBannerAdapter in the same way as the other banner listeners. It
 * reports the banner through AppUtils.helpers.fetchBanners with source "4", parses the redirection
 * type, and passes it with the banner's category, product, link, group and seller fields to
 * DeepLinkRouter.openByType, using the row's context. The banner and holder are captured when the
 * listener is created.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.shop.ini.webservice.response.home.BannerData;

import app.util.AppUtils;
import app.util.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;

public final class LineBannerClickListener implements View.OnClickListener {
    public final BannerData bannerData;
    public final LineBannerAdapter.BannerViewHolder holder;

    public LineBannerClickListener(BannerData bannerData, LineBannerAdapter.BannerViewHolder holder) {
        this.bannerData = bannerData;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BannerData bannerData = this.bannerData;
        LineBannerAdapter.BannerViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(bannerData, "$lineDataModel");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        AppUtils.AppHelpers helpers = AppUtils.helpers;
        // The id is read into an int, so a banner with a null id would throw on unboxing.
        int bannerId = bannerData.getBannerId();
        helpers.fetchBanners(bannerId, 2, "4");
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNull(context);
        String redirectionType = bannerData.getRedirectionType();
        // Null type stays null; non-numeric text throws NumberFormatException before navigation.
        Integer typeInt = redirectionType != null ? Integer.parseInt(redirectionType) : null;
        // The seventh argument is an empty string, as in the other banner listeners.
        DeepLinkRouter.openByType(
                context,
                typeInt,
                bannerData.getCatName(),
                bannerData.getCatNameAr(),
                bannerData.getCatId(),
                bannerData.getProductId(),
                "",
                bannerData.getLink(),
                bannerData.getGroup_name(),
                bannerData.getGroup_name_ar(),
                bannerData.getSellerid(),
                bannerData.getSellername(),
                bannerData.getSellernameAr()
        );
    }
}
