/*
 * Handles a tap on the fourth banner of a home-feed banner block. It reads that banner from the
 * adapter's data, passes its id to AppUtils.helpers.fetchBanners, and then hands the banner's
 * redirection fields to DeepLinkRouter.openByType to open the target screen.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.shop.ini.webservice.response.home.BannerMultiArr;

import java.util.Objects;

import app.util.AppUtils;
import app.util.DeepLinkRouter;

public final class FourthCollectionBannerClickListener implements View.OnClickListener {

    public final HomeFeedAdapter owner;
    public final int position;

    public FourthCollectionBannerClickListener(HomeFeedAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        HomeFeedAdapter adapter = this.owner;
        int pos = this.position;
        // The path is fixed: first row group, first entry, first banner data, then index 3 of the
        // multi-banner array. Any shorter list throws IndexOutOfBoundsException.
        BannerMultiArr bannerMultiArr = adapter.dataList.get(pos).get(0).getBannerData().get(0).getBannerMultiArr().get(3);
        if (bannerMultiArr != null) {
            // Integer.parseInt throws NumberFormatException if the banner id is not a plain
            // integer.
            AppUtils.helpers.fetchBanners(Integer.parseInt(bannerMultiArr.getBannerUniqueId()), 2, "6");

            Context context = adapter.context;
            Objects.requireNonNull(context);
            // A missing redirection type stays null and is passed to openByType as null. A
            // non-numeric type still throws.
            Integer type = bannerMultiArr.getRedirectionType() != null ?  Integer.parseInt(bannerMultiArr.getRedirectionType()) : null;
            String cat_name = bannerMultiArr.getCatName();
            String cat_name_arabic = bannerMultiArr.getCatNameAr();
            Integer cat_id = bannerMultiArr.getCatId();
            Integer prodId = bannerMultiArr.getProduct_id();
            String redirectLink = bannerMultiArr.getLink();
            String grouped = bannerMultiArr.getGroup_name();
            String group_name_arabic = bannerMultiArr.getGroup_name_ar();
            Integer sellerId = bannerMultiArr.getSellerid();
            String sellerName = bannerMultiArr.getSellername();
            String sellerArabicName = bannerMultiArr.getSellername_ar();
            // The input category name is always empty for banner taps.
            String inputCategoryName = "";
            DeepLinkRouter.openByType(context, type, cat_name, cat_name_arabic, cat_id, prodId, inputCategoryName, redirectLink, grouped, group_name_arabic, sellerId, sellerName, sellerArabicName);
        }
    }
}
