/*
 * Opens the destination of a home-feed multi-banner on tap. It takes the first multi-banner entry
 * of the row at the stored position, reports the tap, then routes by the entry's redirection type
 * and fields. The adapter and position are fixed when the listener is built, and dataList is read
 * only when the tap happens.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.shop.ini.webservice.response.home.BannerData;
import com.shop.ini.webservice.response.home.BannerMultiArr;

import app.util.AppUtils;
import app.util.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;

public final class BannerMultiClickListener implements View.OnClickListener {
    private final HomeFeedAdapter owner;
    private final int position;

    public BannerMultiClickListener(HomeFeedAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        HomeFeedAdapter adapter = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // This takes the first element at each of four levels, and only the final entry is
        // null-checked, so an empty list at any level throws IndexOutOfBoundsException.
        BannerMultiArr bannerMultiClick = adapter.dataList.get(position).get(0).getBannerData().get(0).getBannerMultiArr().get(0);
        if (bannerMultiClick != null) {
            // Integer.parseInt throws NumberFormatException when the unique id is null or not
            // numeric, and that happens before any navigation.
            AppUtils.helpers.fetchBanners(Integer.parseInt(bannerMultiClick.getBannerUniqueId()), 2, "6");
            Context context2 = adapter.context;
            Intrinsics.checkNotNull(context2);
            String redirectionType = bannerMultiClick.getRedirectionType();
            DeepLinkRouter.openByType(context2, redirectionType != null ? Integer.valueOf(Integer.parseInt(redirectionType)) : null,
                    bannerMultiClick.getCatName(), bannerMultiClick.getCatNameAr(), bannerMultiClick.getCatId(),
                    bannerMultiClick.getProduct_id(), "", bannerMultiClick.getLink(), bannerMultiClick.getGroup_name(),
                    bannerMultiClick.getGroup_name_ar(), bannerMultiClick.getSellerid(), bannerMultiClick.getSellername(),
                    bannerMultiClick.getSellername_ar());
        }
    }
}
