/*
 * Kotlin one-argument function that takes a CodPaymentResponse and stores it in the view model's
 * codPaymentData, so whatever reads that field gets the new payment result.
 */
package app.cart.handlers;

import com.shop.ini.webservice.response.payment.CodPaymentResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardPaymentObserver extends Lambda implements Function1 {
    public final CartViewModel viewModel;

    public CardPaymentObserver(CartViewModel cartViewModel) {
        // Arity 1 matches the single argument of Function1.
        super(1);
        this.viewModel = cartViewModel;
    }

    @Override
    public Object invoke(Object value) {
        CodPaymentResponse response = (CodPaymentResponse) value;
        viewModel.codPaymentData.setValue(response);
        return Unit.INSTANCE;
    }
}
