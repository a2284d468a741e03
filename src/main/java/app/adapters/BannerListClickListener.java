/*
 * Handles a tap on a row of BannerListAdapter. The banner and its view holder are captured when
 * the listener is created. A tap first reports the banner through AppUtils.helpers.fetchBanners
 * with source "2", then parses the redirection type and passes it with the banner's category,
 * product, link, group and seller fields to DeepLinkRouter.openByType, using the row's context.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.shop.ini.webservice.response.home.BannerData;

import app.util.AppUtils;
import app.util.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;

public final class BannerListClickListener implements View.OnClickListener {
    public final BannerData bannerData;
    public final BannerListAdapter.BannerViewHolder holder;

    public BannerListClickListener(BannerData bannerData, BannerListAdapter.BannerViewHolder holder) {
        this.bannerData = bannerData;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BannerData categoryDataModel = this.bannerData;
        BannerListAdapter.BannerViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(categoryDataModel, "$categoryDataModel");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        AppUtils.AppHelpers helpers = AppUtils.helpers;
        // getBannerId is read into an int, so a null id here would throw when unboxed.
        int bannerId = categoryDataModel.getBannerId();
        helpers.fetchBanners(bannerId, 2, "2");
        // The holder's item view supplies the context, so the row must still be inflated when the
        // tap arrives.
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNull(context);
        String redirectionType = categoryDataModel.getRedirectionType();
        // A null redirection type is passed as null, while text that is not a number throws
        // NumberFormatException and nothing opens.
        DeepLinkRouter.openByType(
                context,
                ((redirectionType != null)
                        ? Integer.valueOf(Integer.parseInt(redirectionType))
                        : null),
                categoryDataModel.getCatName(),
                categoryDataModel.getCatNameAr(),
                categoryDataModel.getCatId(),
                categoryDataModel.getProductId(),
                "",
                categoryDataModel.getLink(),
                categoryDataModel.getGroup_name(),
                categoryDataModel.getGroup_name_ar(),
                categoryDataModel.getSellerid(),
                categoryDataModel.getSellername(),
                categoryDataModel.getSellernameAr()
        );
    }
}
