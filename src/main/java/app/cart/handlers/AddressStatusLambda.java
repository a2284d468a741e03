/*
 * Kotlin one-argument function that casts its argument to a Gson JsonObject and passes it to the
 * view model's guestCartResult through setValue, returning Unit; a non-JsonObject argument throws
 * ClassCastException.
 */
package app.cart.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddressStatusLambda extends Lambda implements Function1 {
    public final CartViewModel viewModel;

    public AddressStatusLambda(CartViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        com.google.gson.JsonObject apiResponse = (com.google.gson.JsonObject) o;
        viewModel.guestCartResult.setValue(apiResponse);
        return Unit.INSTANCE;
    }
}
