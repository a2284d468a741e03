/*
 * Handles a tap on a page of BannerPagerAdapter. It reads the banner at the stored position from
 * the adapter's banner list, reports the tap through AppUtils.helpers.fetchBanners, and then hands
 * the banner's redirection fields to DeepLinkRouter.openByType to open the target screen. The
 * adapter, position and container are captured when the listener is created, so the page reads the
 * adapter's list as it stands at click time.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shop.ini.webservice.response.home.BannerData;

import app.util.AppUtils;
import app.util.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;

public final class BannerItemClickListener implements View.OnClickListener {
    public final BannerPagerAdapter adapter;
    public final int position;
    public final ViewGroup container;

    public BannerItemClickListener(BannerPagerAdapter adapter, int position, ViewGroup container) {
        this.adapter = adapter;
        this.position = position;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        BannerPagerAdapter adapter = this.adapter;
        int position = this.position;
        ViewGroup container = this.container;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(container, "$container");
        // If the adapter has no banner list, bannerData stays null and the tap does nothing.
        BannerData bannerData = (adapter.banners != null)
                ? adapter.banners.get(position)
                : null;
        if (bannerData != null) {
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            // The list is read a second time for the id, so it must still hold the same banner at
            // this position.
            Integer bannerId = adapter.banners != null
                    ? adapter.banners.get(position).getBannerId()
                    : null;
            // Reports the tap with 2 and source "1", where the list and line banner listeners pass
            // "2" and "4".
            helpers.fetchBanners(bannerId, 2, "1");
            Context context = container.getContext();
            Intrinsics.checkNotNull(context);
            String redirectionType = bannerData.getRedirectionType();
            // A null redirection type becomes a null Integer, while a non-numeric one such as
            // "abc" throws NumberFormatException before any navigation.
            Integer typeInt = redirectionType != null ? Integer.parseInt(redirectionType) : null;
            // The seventh argument is always an empty string; the remaining values come straight
            // from the banner.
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
}
