/*
 * Handles a tap on a sub-category banner. It looks up the banner at the stored position in the
 * adapter's list and calls the fetchBanners helper with that banner's id. It then routes through
 * DeepLinkRouter using the banner's numeric redirection type together with its category, product,
 * link, group and seller fields. A null list or a null banner makes the tap do nothing.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.DeepLinkRouter;

import com.shop.ini.webservice.response.category.subCategory.Banner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubCategoryBannerClickListener implements View.OnClickListener {

    public final SubCategoryBannerAdapter $adapter;
    public final int $position;
    public final SubCategoryBannerAdapter.BannerViewHolder $holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        List<Banner> banners;
        Banner banner;

        SubCategoryBannerAdapter adapter = this.$adapter;
        int position = this.$position;
        RecyclerView.ViewHolder holder = this.$holder;

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");

        banners = adapter.banners;
        if (banners == null) {
            return;
        }

        banner = banners.get(position);

        if (banner == null) {
            return;
        }

        AppUtils.AppHelpers helpers = AppUtils.helpers;
        List<Banner> bannerList = adapter.banners;

        Banner selectedBanner = bannerList != null ? bannerList.get(position) : null;
        // Runs before routing, with the banner id and two fixed arguments.
        helpers.fetchBanners(
                selectedBanner.getId(),
                3,
                "2"
        );

        // The context comes from the tapped row's view, which DeepLinkRouter uses to open the
        // target.
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNull(context);

        String redirectionTypeText = banner.getRedirectionType();
        // The redirection type arrives as text. Null text gives a null type; non-numeric text
        // throws NumberFormatException.
        Integer redirectionType = redirectionTypeText != null
                ? Integer.valueOf(Integer.parseInt(redirectionTypeText))
                : null;

        DeepLinkRouter.openByType(
                context,
                redirectionType,
                banner.getCat_name(),
                banner.getCat_name_ar(),
                banner.getCategoryId(),
                banner.getProduct_id(),
                "",
                banner.getLink(),
                banner.getGroup_name(),
                banner.getGroup_name_ar(),
                banner.getSellerid(),
                banner.getSellername(),
                banner.getSellername_ar()
        );
    }

    /**
     * Captures the adapter, position and holder at bind time, so a tap acts on the position the
     * row had when it was bound.
     */
    public SubCategoryBannerClickListener(SubCategoryBannerAdapter adapter, int position, SubCategoryBannerAdapter.BannerViewHolder holder) {
        this.$adapter = adapter;
        this.$position = position;
        this.$holder = holder;
    }
}
