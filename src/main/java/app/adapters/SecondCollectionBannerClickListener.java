/*
 * Handles a click on the second banner of a home feed collection. It looks up that banner in the
 * adapter's data and reports its unique id through AppUtils.helpers.fetchBanners. It then routes
 * to the destination described by the banner's redirection type and fields, via
 * DeepLinkRouter.openByType.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.shop.ini.webservice.response.home.BannerData;
import com.shop.ini.webservice.response.home.BannerMultiArr;

import app.util.AppUtils;
import app.util.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

public final class SecondCollectionBannerClickListener implements View.OnClickListener {

    public final HomeFeedAdapter owner;
    public final int position;

    public SecondCollectionBannerClickListener(HomeFeedAdapter adapter_, int position_) {

        this.owner = adapter_;
        this.position = position_;
    }

    @Override
    public final void onClick(View v) {

        final HomeFeedAdapter owner = SecondCollectionBannerClickListener.this.owner;
        final int position = SecondCollectionBannerClickListener.this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // Takes the first group and the first banner-data entry at this position; an empty list at
        // any level throws IndexOutOfBoundsException.
        BannerData brandItem = owner.dataList.get(position).get(0).getBannerData().get(0);
        // Index 1 is the second entry of the multi array; a list with fewer than two entries
        // throws, while a null entry makes the click do nothing.
        BannerMultiArr bannerMultiArrItem = brandItem.getBannerMultiArr().get(1);
        if (bannerMultiArrItem != null) {

            AppUtils.AppHelpers helpers = AppUtils.helpers;
            // The unique id and the redirection type are strings that parseInt must read as
            // integers, otherwise NumberFormatException ends the click.
            int uniqueId = Integer.parseInt(bannerMultiArrItem.getBannerUniqueId());
            helpers.fetchBanners(uniqueId, 2, "6");
            Context context = owner.context;
            Intrinsics.checkNotNull(context);

            String redirectionType = bannerMultiArrItem.getRedirectionType();
            // A null redirection type is passed as null rather than parsed, and the sixth argument
            // is always an empty string.
            DeepLinkRouter.openByType(context, redirectionType != null ? Integer.valueOf(Integer.parseInt(redirectionType)) : null,
                    bannerMultiArrItem.getCatName(),
                    bannerMultiArrItem.getCatNameAr(),
                    bannerMultiArrItem.getCatId(),
                    bannerMultiArrItem.getProduct_id(),
                    "",
                    bannerMultiArrItem.getLink(),
                    bannerMultiArrItem.getGroup_name(),
                    bannerMultiArrItem.getGroup_name_ar(),
                    bannerMultiArrItem.getSellerid(),
                    bannerMultiArrItem.getSellername(),
                    bannerMultiArrItem.getSellername_ar()
            );
        }

    }
}
