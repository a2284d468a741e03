/*
 * Handles a tap on the third tile of a home-feed multi-banner. It takes item 2 of the banner array
 * in the first banner of the row at position, reports the tap through fetchBanners, and then
 * navigates. Redirection type "7" opens seller details with the banner's seller id and names. Any
 * other type is parsed to an integer and routed by DeepLinkRouter.openByType with the banner's
 * category, product, link, group and seller fields.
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
import common.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdSquareBannerClickListener implements View.OnClickListener {
    public final HomeFeedAdapter owner;
    public final int position;

    public ThirdSquareBannerClickListener(HomeFeedAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // This assumes the row has a first entry with banner data holding at least three
        // multi-banner items. The null check below covers only the third item itself.
        BannerMultiArr bannerMultiArr = owner.dataList.get(position).get(0).getBannerData().get(0).getBannerMultiArr().get(2);
        if (bannerMultiArr != null) {
            // The unique id must be a numeric string, because parseInt throws
            // NumberFormatException otherwise.
            AppUtils.helpers.fetchBanners(Integer.parseInt(bannerMultiArr.getBannerUniqueId()), 2, "5");
            // Redirection type "7" opens seller details directly. A null redirection type goes to
            // the else branch.
            if ("7".equals(bannerMultiArr.getRedirectionType())) {
                Context context = owner.context;
                int sellerid = bannerMultiArr.getSellerid();
                String sellername = bannerMultiArr.getSellername();
                String sellername_ar = bannerMultiArr.getSellername_ar();

                // The seller route always sends an empty category id and null filter extras,
                // matching how a seller is opened from the seller list.
                String categoryId = "";
                Intent intent = new Intent(context, SellerListAlgoliaDetailsActivity.class);
                ViewUtils.putIdAndStringExtras(sellerid, intent, ViewUtils.putStringExtraAndGetKey(context, R.string.category_id, intent, categoryId, R.string.seller_id), context, R.string.product_name, sellername);
                intent.putExtra(ViewUtils.putStringExtraAndGetKey(context, R.string.product_arabic_name, intent, sellername_ar, R.string.filterData), (Parcelable) null);
                intent.putExtra(ViewUtils.putObjectExtraAndGetKey(context, R.string.filterValue, intent, null, R.string.filterArabicValue), (Serializable) null);
                context.startActivity(intent);
            } else {
                Context context = owner.context;
                Intrinsics.checkNotNull(context);
                String redirectionType = bannerMultiArr.getRedirectionType();
                // For example, "3" becomes 3, and a null type is passed on as null. A non-numeric
                // type throws NumberFormatException.
                Integer typeId = redirectionType != null ? Integer.parseInt(redirectionType) : null;
                DeepLinkRouter.openByType(context, typeId, bannerMultiArr.getCatName(), bannerMultiArr.getCatNameAr(), bannerMultiArr.getCatId(), bannerMultiArr.getProduct_id(), "", bannerMultiArr.getLink(), bannerMultiArr.getGroup_name(), bannerMultiArr.getGroup_name_ar(), bannerMultiArr.getSellerid(), bannerMultiArr.getSellername(), bannerMultiArr.getSellername_ar());
            }
        }
    }
}
