/*
 * Kotlin one-argument callback that takes a seller details response, casts it, and stores it on
 * the view model's sellerDetailsData through setValue; it returns Unit because Function1 must
 * return a value.
 */
package app.productlist;

import com.shop.ini.webservice.response.sellerlist.seller_details.SellerDetailsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SellerDetailsHandler extends Lambda implements Function1 {
    public final ProductListViewModel viewModel;

    public SellerDetailsHandler(ProductListViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        SellerDetailsResponse sellerDetailsResponse = (SellerDetailsResponse) obj;
        viewModel.sellerDetailsData.setValue(sellerDetailsResponse);
        return Unit.INSTANCE;
    }
}
