/*
 * Handles a tap on the single top-banner image by always opening the first top banner: it reads
 * the list from the fragment's stored response at tap time, calls helpers.fetchBanners with that
 * banner's id and the fixed arguments 4 and "1", and routes through DeepLinkRouter.openByType with
 * its category, link, group and seller fields.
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

public final class TopBannerClickListener implements View.OnClickListener {
    public final OfferFragment fragment;

    public TopBannerClickListener(OfferFragment offerFragment) {
        fragment = offerFragment;
    }

    @Override
    public final void onClick(View v) {
        OfferFragment fragment = this.fragment;
        // Fixed at 0: the single-image layout shows banner 0, so the tap targets the same entry.
        int i = 0;
        KProperty<Object>[] kPropertyArr = OfferFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        List<CommonBannerData> its = fragment.getOfferBannerResponse().getData().getTopMainBanner();
        // A null list throws; an empty one makes get(0) throw IndexOutOfBoundsException.
        Intrinsics.checkNotNull(its);
        CommonBannerData commonBannerData = its.get(i);
        AppUtils.AppHelpers helpers = AppUtils.helpers;
        Number bannerId = commonBannerData.getBannerId();
        Intrinsics.checkNotNullExpressionValue(bannerId, "its.bannerId");
        helpers.fetchBanners(bannerId.intValue(), 4, "1");
        FragmentActivity activity = fragment.getActivity();
        // Throws when the fragment has lost its activity.
        Intrinsics.checkNotNull(activity);
        String redirectionType = commonBannerData.getRedirectionType();
        // A null type passes as null; non-numeric text throws NumberFormatException.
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
