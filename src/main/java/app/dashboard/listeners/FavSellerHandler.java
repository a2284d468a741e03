/*
 * One-argument Kotlin function, as its super(1) arity shows, that casts its argument to
 * FavSellerResponse, stores it in the view model's fav seller result and returns Unit.
 */
package app.dashboard.listeners;

import com.shop.ini.webservice.response.FavSeller.FavSellerResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FavSellerHandler extends Lambda implements Function1 {
    public final HomeViewModel viewModel;

    public FavSellerHandler(HomeViewModel homeViewModel) {
        super(1);
        this.viewModel = homeViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // A value of any other type fails here with ClassCastException before the view model is
        // touched.
        FavSellerResponse response = (FavSellerResponse) obj;
        this.viewModel.getFavSellerResult().setValue(response);
        return Unit.INSTANCE;
    }
}
