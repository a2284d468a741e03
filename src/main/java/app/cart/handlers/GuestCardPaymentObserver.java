/*
 * Kotlin one-argument function for the guest card payment path that takes a CodPaymentResponse and
 * stores it in the view model's codPaymentData, the same field the other payment observers write.
 */
package app.cart.handlers;

import com.shop.ini.webservice.response.payment.CodPaymentResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GuestCardPaymentObserver extends Lambda implements Function1 {
    public final CartViewModel viewModel;

    public GuestCardPaymentObserver(CartViewModel cartViewModel) {
        super(1);
        this.viewModel = cartViewModel;
    }

    @Override
    public Object invoke(Object value) {
        // Any other argument type fails this cast with a ClassCastException.
        CodPaymentResponse response = (CodPaymentResponse) value;
        viewModel.codPaymentData.setValue(response);
        return Unit.INSTANCE;
    }
}
