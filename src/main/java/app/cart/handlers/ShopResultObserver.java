/*
 * Kotlin one-argument function that takes a SaveSocialMediaResponse and stores it in the view
 * model's cartSummary field for whatever reads that summary.
 */
package app.cart.handlers;

import app.signup.ui.SaveSocialMediaResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShopResultObserver extends Lambda implements Function1 {
    public final CartViewModel viewModel;

    public ShopResultObserver(CartViewModel cartViewModel) {
        super(1);
        this.viewModel = cartViewModel;
    }

    @Override
    public Object invoke(Object value) {
        // Any other argument type fails this cast with a ClassCastException.
        SaveSocialMediaResponse response = (SaveSocialMediaResponse) value;
        viewModel.cartSummary.setValue(response);
        return Unit.INSTANCE;
    }
}
