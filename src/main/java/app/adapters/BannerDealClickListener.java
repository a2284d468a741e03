/*
 * Handles a tap on a home-feed banner deal. It finds the banner at this listener's position in the
 * HomeFeedAdapter data, reports it through AppUtils.helpers.fetchBanners, then opens a screen.
 * Redirection type "7" goes straight to SellerListAlgoliaDetailsActivity with the seller's id and
 * names. Every other type is passed as a number to DeepLinkRouter.openByType, together with the
 * banner's category, product, link, group and seller fields.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.home.BannerData;
import com.shop.ini.webservice.response.home.BannerMultiArr;

import java.io.Serializable;

import app.util.AppUtils;
import app.util.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;
import tools.outline.support.util.ViewUtils;

public final class BannerDealClickListener implements View.OnClickListener {
    /**
     * Adapter whose dataList and context are read on each click; position indexes the outer
     * dataList.
     */
    public final HomeFeedAdapter fragment;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFeedAdapter homeAdapter = fragment;
        int i = position;
        // Only the first entry is used at each level: the first row of the item, its first
        // BannerData, then that banner's first BannerMultiArr; an empty list at any of these
        // levels throws IndexOutOfBoundsException.
        BannerData banner = homeAdapter.dataList.get(i).get(0).getBannerData().get(0);
        BannerMultiArr banner2 = banner.getBannerMultiArr().get(0);
        if (banner2 != null) {
            // The unique id is a string parsed to int, so a non-numeric id throws
            // NumberFormatException before any navigation happens.
            AppUtils.helpers.fetchBanners(Integer.parseInt(banner2.getBannerUniqueId()), 2, "5");
            boolean equals = "7".equals(banner2.getRedirectionType());
            Integer num = null;
            if (equals) {
                Context context = homeAdapter.context;
                int sellerid = banner2.getSellerid();
                String sellername = banner2.getSellername();
                String sellername_ar = banner2.getSellername_ar();
                Intent intent = new Intent(context, SellerListAlgoliaDetailsActivity.class);
                ViewUtils.putIntAndStringExtras(sellerid, intent, ViewUtils.extraKey(context, R.string.category_id, intent, "", R.string.seller_id), context, R.string.product_name, sellername);
                // The casts pick the Parcelable and Serializable putExtra overloads, which a bare
                // null could not choose between.
                intent.putExtra(ViewUtils.extraKey(context, R.string.product_arabic_name, intent, sellername_ar, R.string.filterData), (Parcelable) null);
                intent.putExtra(ViewUtils.extraKeyNullable(context, R.string.filterValue, intent, null, R.string.filterArabicValue), (Serializable) null);
                context.startActivity(intent);
                return;
            }
            Context it = homeAdapter.context;
            Intrinsics.checkNotNull(it);
            String redirectionType = banner2.getRedirectionType();
            // A null redirection type reaches the router as a null Integer, while a non-numeric
            // one throws NumberFormatException.
            if (redirectionType != null) {
                num = Integer.valueOf(Integer.parseInt(redirectionType));
            }
            DeepLinkRouter.openByType(it, num, banner2.getCatName(), banner2.getCatNameAr(), banner2.getCatId(), banner2.getProduct_id(), "", banner2.getLink(), banner2.getGroup_name(), banner2.getGroup_name_ar(), banner2.getSellerid(), banner2.getSellername(), banner2.getSellername_ar());
        }
    }

    public BannerDealClickListener(HomeFeedAdapter fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
