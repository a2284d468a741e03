/*
 * Handles a tap on one carousel page: CarouselListener creates it with the page position, and on
 * tap it looks that position up in the stored top-banner list, calls helpers.fetchBanners with the
 * banner id and the fixed arguments 4 and "1", and routes through DeepLinkRouter.openByType like
 * the single-image handler.
 */
package app.offer;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.shop.ini.offer.OfferFragment;
import com.shop.ini.webservice.response.offer.CommonBannerData;

import java.util.List;

import app.util.AppUtils;
import app.util.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class TopBannerItemClickListener implements View.OnClickListener {
    /**
     * Carousel page position; it indexes getTopMainBanner, from which the URL list was built in
     * the same order.
     */
    public final int index;
    public final OfferFragment fragment;

    public TopBannerItemClickListener(OfferFragment offerFragment, int i) {
        fragment = offerFragment;
        index = i;
    }

    @Override
    public final void onClick(View v) {
        OfferFragment fragment = this.fragment;
        int index = this.index;
        KProperty<Object>[] kPropertyArr = OfferFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Read at tap time, so a newer stored response decides which banner the position now
        // names; a shorter list makes get throw IndexOutOfBoundsException.
        List<CommonBannerData> its = fragment.getOfferBannerResponse().getData().getTopMainBanner();
        Intrinsics.checkNotNull(its);
        CommonBannerData commonBannerData = its.get(index);
        AppUtils.AppHelpers helpers = AppUtils.helpers;
        Number bannerId = commonBannerData.getBannerId();
        Intrinsics.checkNotNullExpressionValue(bannerId, "its.bannerId");
        helpers.fetchBanners(bannerId.intValue(), 4, "1");
        FragmentActivity activity = fragment.getActivity();
        // Throws when the fragment is detached from its activity.
        Intrinsics.checkNotNull(activity);
        String redirectionType = commonBannerData.getRedirectionType();
        // Null type passes as null; non-numeric text throws NumberFormatException.
        DeepLinkRouter.openByType(activity,
                redirectionType == null ? (Integer) null : Integer.valueOf(Integer.parseInt(redirectionType)),
                commonBannerData.getCatName(),
                commonBannerData.getCatNameAr(),
                commonBannerData.getCatId(),
                commonBannerData.getProductId(),
                "",
                commonBannerData.getLink(),
                commonBannerData.getGroup_name(),
                commonBannerData.getGroup_name_ar(),
                commonBannerData.getSellerid(),
                commonBannerData.getSellername(),
                commonBannerData.getSellername_ar());
    }
}
