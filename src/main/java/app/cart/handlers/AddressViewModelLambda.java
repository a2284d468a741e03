/*
 * Kotlin one-argument function that casts its argument to a Gson JsonObject and sets it on the
 * view model's deleteShippingResult, the holder that SaveAddressClickListener observes after a
 * save; it returns Unit.
 */
package app.cart.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddressViewModelLambda extends Lambda implements Function1 {
    public final CartViewModel viewModel;

    public AddressViewModelLambda(CartViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        com.google.gson.JsonObject apiResponse = (com.google.gson.JsonObject) o;
        viewModel.deleteShippingResult.setValue(apiResponse);
        return Unit.INSTANCE;
    }
}
