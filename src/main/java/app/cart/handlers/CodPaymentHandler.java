/*
 * A one-argument Kotlin function that stores each CodPaymentResponse it receives in the view
 * model's codPaymentData and returns Unit. Any other argument type throws ClassCastException.
 */
package app.cart.handlers;

import com.shop.ini.webservice.response.payment.CodPaymentResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CodPaymentHandler extends Lambda implements Function1 {

    public final CartViewModel viewModel;

    public CodPaymentHandler(CartViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        CodPaymentResponse resopnse = (CodPaymentResponse) obj;
        this.viewModel.codPaymentData.setValue(resopnse);
        return Unit.INSTANCE;
    }
}
