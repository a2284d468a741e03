package app.cart.handlers;

import m.h.c.t_2;
import r.Unit;
import r.s.b.Function1;
import r.s.c.Lambda;

public final class CartViewModelInvoker extends Lambda implements Function1 {
    public final CartViewModel viewModel;

    public CartViewModelInvoker(CartViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object _value) {
        // Forwards each delete-shipping result into deleteShippingResult; a value of any other
        // type fails the cast.
        this.viewModel.deleteShippingResult.i((t_2) _value);
        return Unit.a;
    }
}
