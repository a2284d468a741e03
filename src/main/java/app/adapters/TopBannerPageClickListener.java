/*
 * Handles a tap on one page of the top banner pager. For the page's banner it reports the banner
 * id through fetchBanners, then opens the destination via DeepLinkRouter.openByType. It passes the
 * redirection type, link, group and seller fields, and null in the category and product slots. A
 * null banner list or a null banner at the position makes the click do nothing.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shop.ini.webservice.response.productList.TopBanner;

import java.util.List;

import app.util.AppUtils;
import app.util.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;

public final class TopBannerPageClickListener implements View.OnClickListener {
    public final TopBannerPagerAdapter parent;
    public final int position;
    /**
     * The pager container supplies the Context at click time.
     */
    public final ViewGroup container;

    public TopBannerPageClickListener(TopBannerPagerAdapter bannerPagerAdapter2, int i, ViewGroup viewGroup) {
        this.parent = bannerPagerAdapter2;
        this.position = i;
        this.container = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        TopBannerPagerAdapter adapter = this.parent;
        int i = this.position;
        ViewGroup container = this.container;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(container, "$container");
        List<TopBanner> list = adapter.categories;
        if (list != null) {
            TopBanner topBanner = list.get(i);
            if (topBanner != null) {
                List<TopBanner> list2 = adapter.categories;
                // The list is read again by position and yields the same banner as topBanner; the
                // arguments 6 and "1" are passed unchanged.
                AppUtils.helpers.fetchBanners((list2 != null ? list2.get(i) : null).getBannerId(), 6, "1");
                Context context = container.getContext();
                Intrinsics.checkNotNull(context);
                String redirectionType = topBanner.getRedirectionType();
                // The redirection type string is parsed to an Integer; null stays null, and a
                // non-numeric value makes Integer.parseInt throw NumberFormatException before any
                // screen opens.
                DeepLinkRouter.openByType(context, redirectionType != null ? Integer.valueOf(Integer.parseInt(redirectionType)) : null, null, null, null, null, "", topBanner.getLink(), topBanner.getGroup_name(), topBanner.getGroup_name_ar(), topBanner.getSellerid(), topBanner.getSellername(), topBanner.getSellername_ar());
            }
        }
    }
}
