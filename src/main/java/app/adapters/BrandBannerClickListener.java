/*
 * Handles a tap on a brand banner page. It looks up the banner at the captured position in the
 * adapter's banners list and reports its id through AppUtils.helpers.fetchBanners. It then routes
 * through DeepLinkRouter.openByType with the banner's redirection type, link, group names and
 * seller details. The list is read when the tap happens, not when the listener is built.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shop.ini.webservice.response.brandlist.Appbannerlist;

import java.util.List;

import app.util.AppUtils;
import app.util.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;

public final class BrandBannerClickListener implements View.OnClickListener {
    public final BrandBannerAdapter f$0;
    public final int f$1;
    public final ViewGroup f$2;

    public BrandBannerClickListener(BrandBannerAdapter bannerPagerAdapter3, int position, ViewGroup viewGroup) {
        this.f$0 = bannerPagerAdapter3;
        this.f$1 = position;
        this.f$2 = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        BrandBannerAdapter adapter = this.f$0;
        int position = this.f$1;
        ViewGroup container = this.f$2;

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(container, "$container");
        List<? extends Appbannerlist> list = adapter.banners;
        // A null list or a null entry at the position makes the tap do nothing.
        if (list != null) {
            Appbannerlist model = list.get(position);
            if (model != null) {
                AppUtils.AppHelpers helpers = AppUtils.helpers;
                List<? extends Appbannerlist> list2 = adapter.banners;
                // banners is read a second time here, and the banner id comes from that re-read
                // entry.
                helpers.fetchBanners((list2 != null ? list2.get(position) : null).getBannerId(), 7, "");
                Context context = container.getContext();
                Intrinsics.checkNotNull(context);
                String redirectionType = model.getRedirectionType();
                // The redirection type arrives as text and is parsed to an Integer, so "3" becomes
                // 3. A null type passes null on, and non-numeric text throws NumberFormatException
                // before any routing.
                DeepLinkRouter.openByType(context,
                        redirectionType != null ? Integer.valueOf(Integer.parseInt(redirectionType)) : null, null, null, null, null, "", model.getBannerlink(),
                        model.getGroup_name(), model.getGroup_name_ar(), model.getSellerid(), model.getSellername(), model.getSellernameAr());
            }
        }
    }
}
