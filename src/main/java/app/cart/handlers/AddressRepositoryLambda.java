package app.cart.handlers;

import r.Unit;
import r.s.b.Function1;
import r.s.c.Lambda;

/**
 * Passes each API response on to guestCartDetails of the given CartViewModel and returns Unit.
 */
public final class AddressRepositoryLambda extends Lambda implements Function1 {
    public final CartViewModel viewModel;

    public AddressRepositoryLambda(CartViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        m.h.c.t_2 it = (m.h.c.t_2) o;
        viewModel.guestCartDetails.i(it);
        return Unit.a;
    }
}
