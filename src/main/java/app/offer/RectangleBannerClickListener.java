/*
 * Handles a tap on the rectangle banner: it calls helpers.fetchBanners with the banner id and the
 * fixed arguments 4 and "2", then hands the redirection type and target fields to
 * DeepLinkRouter.openByType. It matches the line banner handler except for "2" and for passing
 * brand names where that one passes category names.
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

public final class RectangleBannerClickListener implements View.OnClickListener {
    /**
     * The first rectangle banner, wrapped by OfferBannersObserver when it loaded the image.
     */
    public final Ref.ObjectRef<CommonBannerData> its;
    public final OfferFragment fragment;

    public RectangleBannerClickListener(Ref.ObjectRef<CommonBannerData> its, OfferFragment offerFragment) {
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
        // Throws when the banner has no id, before either call below is made.
        Intrinsics.checkNotNullExpressionValue(bannerId, "its.bannerId");
        helpers.fetchBanners(bannerId.intValue(), 4, "2");
        FragmentActivity activity = fragment.getActivity();
        // Throws if the fragment is no longer attached to an activity at tap time.
        Intrinsics.checkNotNull(activity);
        String redirectionType = ((its.element).getRedirectionType());
        // A null type is passed as null; other text must parse as a decimal integer or
        // NumberFormatException is thrown.
        DeepLinkRouter.openByType(activity,
                redirectionType == null ?
                        (Integer) null : Integer.valueOf(Integer.parseInt(redirectionType)),
                (its.element).getBrandname(),
                (its.element).getBrandname_ar(),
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
