/*
 * Handles a tap on a slider banner. It first reports the banner through
 * AppUtils.helpers.fetchBanners, then hands the banner's redirection type and its category,
 * product, link, group and seller fields to DeepLinkRouter.openByType, which picks the
 * destination. The Context comes from the view holder's item view at click time, not from
 * construction.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.shop.ini.webservice.response.home.testHome.DataX;

import app.adapters.SliderBannerAdapter.SliderBannerViewHolder;
import app.util.AppUtils;
import app.util.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryBannerClickListener implements View.OnClickListener {
    public final DataX categoryDataModel;
    public final SliderBannerViewHolder holder;

    public CategoryBannerClickListener(DataX dataX, SliderBannerViewHolder sliderBannerViewHolder) {
        this.categoryDataModel = dataX;
        this.holder = sliderBannerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        DataX categoryDataModel = this.categoryDataModel;
        SliderBannerViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(categoryDataModel, "$categoryDataModel");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // The banner id is sent with the fixed arguments 1 and an empty string, which are passed
        // through unchanged.
        AppUtils.helpers.fetchBanners(categoryDataModel.getBannerId(), 1, "");
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNull(context);
        String redirectionType = categoryDataModel.getRedirectionType();
        // The redirection type is stored as a string and parsed to an Integer here. Null becomes a
        // null Integer, but a non-numeric string makes Integer.parseInt throw
        // NumberFormatException and no screen opens. The empty string fills the slot between
        // product id and link.
        DeepLinkRouter.openByType(context, redirectionType != null ? Integer.valueOf(Integer.parseInt(redirectionType)) : null, categoryDataModel.getCatName(), categoryDataModel.getCatNameAr(), categoryDataModel.getCatId(), categoryDataModel.getProductId(), "", categoryDataModel.getLink(), categoryDataModel.getGroup_name(), categoryDataModel.getGroup_name_ar(), categoryDataModel.getSellerid(), categoryDataModel.getSellername(), categoryDataModel.getSellername_ar());
    }
}
