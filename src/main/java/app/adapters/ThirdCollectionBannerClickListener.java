/*
 * Handles a tap on the third banner of the multi-banner row at one feed position. It passes the
 * banner's unique id to fetchBanners. It then opens the banner's target through DeepLinkRouter,
 * using the banner's redirection type and its category, product, link, group and seller fields.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.shop.ini.webservice.response.home.BannerData;
import com.shop.ini.webservice.response.home.BannerMultiArr;

import app.util.AppUtils;
import app.util.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdCollectionBannerClickListener implements View.OnClickListener {
    public final HomeFeedAdapter owner;
    public final int position;

    public ThirdCollectionBannerClickListener(HomeFeedAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        HomeFeedAdapter adapter = this.owner;

        int position = this.position;

        Intrinsics.checkNotNullParameter(adapter, "this$0");

        // The path is fixed: the first entry at this position, its first banner data, and index 2
        // of the multi-banner array. Fewer than three banners throws IndexOutOfBoundsException.
        BannerMultiArr banner = adapter.dataList.get(position).get(0).getBannerData().get(0).getBannerMultiArr().get(2);

        if (banner != null) {
            String bannerUniqueId = banner.getBannerUniqueId();
            // The unique id must be numeric text. parseInt throws NumberFormatException on null or
            // other text, before any navigation.
            AppUtils.helpers.fetchBanners(Integer.parseInt(bannerUniqueId), 2, "6");

            Context context = adapter.context;
            Intrinsics.checkNotNull(context);
            String redirectionType = banner.getRedirectionType();
            // A null redirection type is passed on as null instead of being parsed. Non-numeric
            // text throws here.
            DeepLinkRouter.openByType(context, redirectionType != null ? Integer.valueOf(Integer.parseInt(redirectionType)) : null, banner.getCatName(), banner.getCatNameAr(), banner.getCatId(), banner.getProduct_id(), "", banner.getLink(), banner.getGroup_name(), banner.getGroup_name_ar(), banner.getSellerid(), banner.getSellername(), banner.getSellername_ar());
        }
    }


}
