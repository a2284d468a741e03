/*
 * Handles a tap on a category-page top banner. It reports the banner id through
 * AppUtils.helpers.fetchBanners and then routes to the banner's target with DeepLinkRouter. The
 * position and holder are fixed when the listener is built, and the banner itself is read from the
 * adapter's list at click time.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.shop.ini.webservice.response.category.parentCategory.CategorylistTopbanner;

import java.util.List;

import app.util.AppUtils;
import app.util.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;

public final class HomeBannerClickListener implements View.OnClickListener {
    public final CategoryBannerAdapter adapter;
    public final int position;
    public final CategoryBannerAdapter.BannerViewHolder holder;

    public HomeBannerClickListener(CategoryBannerAdapter categoryBannerAdapter, int i, CategoryBannerAdapter.BannerViewHolder bannerViewHolder) {
        this.adapter = categoryBannerAdapter;
        this.position = i;
        this.holder = bannerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        CategoryBannerAdapter adapter = this.adapter;
        int position = this.position;
        CategoryBannerAdapter.BannerViewHolder holder = this.holder;
        List<CategorylistTopbanner> banners = adapter.banners;
        // A null list or a null entry at this position makes the click do nothing.
        if (banners != null) {
            CategorylistTopbanner topbanner = banners.get(position);
            if (topbanner != null) {
                AppUtils.AppHelpers helpers = AppUtils.helpers;
                List<CategorylistTopbanner> currentBanners = adapter.banners;
                // Reads the same position from the adapter's list again. The id is sent with the
                // arguments 3 and "1" before navigation starts.
                helpers.fetchBanners((currentBanners != null ? currentBanners.get(position) : null).getBannerId(), 3, "1");
                // The context comes from the row view, so routing starts from whatever screen
                // hosts the banner.
                Context context = holder.itemView.getContext();
                Intrinsics.checkNotNull(context);
                String redirectionType = topbanner.getRedirectionType();
                // The redirection type is parsed from text, so "2" becomes Integer 2 and null
                // passes null; non-numeric text throws NumberFormatException. Brand and group
                // names go in both languages, while the product id and link are null.
                DeepLinkRouter.openByType(context,
                        redirectionType != null ? Integer.valueOf(Integer.parseInt(redirectionType)) : null,
                        topbanner.getBrandname(), topbanner.getBrandname_ar(), null, null, "", null,
                        topbanner.getGroup_name(), topbanner.getGroup_name_ar(), topbanner.getSellerid(),
                        topbanner.getSellername(), topbanner.getSellername_ar());
            }
        }
    }
}
