/*
 * Kotlin one-argument callback that takes a banner product-list response, casts it, and stores it
 * on the view model's bannerData through setValue, so anything watching that holder receives it;
 * it returns Unit because Function1 must yield a value.
 */
package app.productlist;

import com.shop.ini.webservice.response.productList.BannerProductListResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BannerResponseHandler extends Lambda implements Function1 {
    public final ProductListViewModel viewModel;

    public BannerResponseHandler(ProductListViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        BannerProductListResponse bannerProductListResponse = (BannerProductListResponse) obj;
        viewModel.bannerData.setValue(bannerProductListResponse);
        return Unit.INSTANCE;
    }
}
