package app.cart.handlers;

import com.shop.ini.webservice.response.payment.CodPaymentResponse;

import r.Unit;
import r.s.b.Function1;
import r.s.c.Lambda;

public final class CodPaymentHandler extends Lambda implements Function1 {

    public final CartViewModel viewModel;

    public CodPaymentHandler(CartViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        CodPaymentResponse resopnse = (CodPaymentResponse) obj;
        // Publishes the CodPaymentResponse through codPaymentData; a value of any other type fails
        // the cast.
        this.viewModel.codPaymentData.i(resopnse);
        return Unit.a;
    }
}
