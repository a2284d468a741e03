package app.cart.handlers;

import r.Unit;
import r.s.b.Function1;
import r.s.c.Lambda;

/**
 * Passes each API response on to deleteShippingResult, the stream SaveAddressClickListener hands
 * its save-result handlers to.
 */
public final class AddressViewModelLambda extends Lambda implements Function1 {
    public final CartViewModel viewModel;

    public AddressViewModelLambda(CartViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        m.h.c.t_2 apiResponse = (m.h.c.t_2) o;
        viewModel.deleteShippingResult.i(apiResponse);
        return Unit.a;
    }
}
