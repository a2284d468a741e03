/*
 * Handles a tap on the line banner: it calls helpers.fetchBanners with the banner id and the fixed
 * arguments 4 and "3" (the top banner handlers pass "1", the rectangle handler "2"), then hands
 * the banner's redirection type and target fields to DeepLinkRouter.openByType.
 */
package app.offer;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.shop.ini.offer.OfferFragment;
import com.shop.ini.webservice.response.offer.CommonBannerData;

import app.util.AppUtils;
import app.util.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

public final class LineBannerClickListener implements View.OnClickListener {
    /**
     * The first line banner, wrapped by OfferBannersObserver before this listener is attached.
     */
    public final Ref.ObjectRef<CommonBannerData> its;
    public final OfferFragment fragment;

    public LineBannerClickListener(Ref.ObjectRef<CommonBannerData> its, OfferFragment offerFragment) {
        this.its = its;
        this.fragment = offerFragment;
    }

    @Override
    public final void onClick(View v) {
        Ref.ObjectRef<CommonBannerData> its = this.its;
        OfferFragment fragment = this.fragment;
        KProperty<Object>[] kPropertyArr = OfferFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(its, "$its");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppUtils.AppHelpers helpers = AppUtils.helpers;
        Number bannerId = ((its.element).getBannerId());
        // A banner without an id throws here, so neither call below happens.
        Intrinsics.checkNotNullExpressionValue(bannerId, "its.bannerId");
        helpers.fetchBanners(bannerId.intValue(), 4, "3");
        FragmentActivity activity = fragment.getActivity();
        // The fragment must still be attached to an activity at tap time, or this throws.
        Intrinsics.checkNotNull(activity);
        String redirectionType = ((its.element).getRedirectionType());
        // A null type is passed as null, while non-numeric text throws NumberFormatException. This
        // handler passes the category name pair where the rectangle handler passes brand names.
        DeepLinkRouter.openByType(activity,
                redirectionType == null ? (Integer) null : Integer.valueOf(Integer.parseInt(redirectionType)),
                (its.element).getCatName(),
                (its.element).getCatNameAr(),
                (its.element).getCatId(),
                (its.element).getProductId(),
                "",
                (its.element).getLink(),
                (its.element).getGroup_name(),
                (its.element).getGroup_name_ar(),
                (its.element).getSellerid(),
                (its.element).getSellername(),
                (its.element).getSellername_ar());
    }
}
