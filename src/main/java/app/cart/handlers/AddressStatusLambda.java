package app.cart.handlers;

import r.Unit;
import r.s.b.Function1;
import r.s.c.Lambda;

/**
 * Passes each API response on to guestCartResult of the given CartViewModel; the return value is
 * always Unit.
 */
public final class AddressStatusLambda extends Lambda implements Function1 {
    public final CartViewModel viewModel;

    public AddressStatusLambda(CartViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        m.h.c.t_2 apiResponse = (m.h.c.t_2) o;
        viewModel.guestCartResult.i(apiResponse);
        return Unit.a;
    }
}
