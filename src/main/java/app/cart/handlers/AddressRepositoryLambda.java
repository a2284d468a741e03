/*
 * Kotlin one-argument function that casts its argument to a Gson JsonObject, stores it through
 * setValue in the view model's guestCartDetails, and returns Unit; any other argument type throws
 * ClassCastException.
 */
package app.cart.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddressRepositoryLambda extends Lambda implements Function1 {
    public final CartViewModel viewModel;

    public AddressRepositoryLambda(CartViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        com.google.gson.JsonObject it = (com.google.gson.JsonObject) o;
        viewModel.guestCartDetails.setValue(it);
        return Unit.INSTANCE;
    }
}
