/*
 * Kotlin one-argument callback that casts its argument to a JsonObject and sets it on the view
 * model's deleteShippingResult, returning Unit.
 */
package app.cart.handlers;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards an ApiResponse into deleteShippingResult. EditShippingAddressSubmitListener observes
 * that value for save results.
 */
public final class GuestAddAddressResultObserver extends Lambda implements Function1 {
    public final CartViewModel viewModel;

    public GuestAddAddressResultObserver(CartViewModel cartViewModel) {
        super(1);
        this.viewModel = cartViewModel;
    }

    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException for any non-JsonObject value; null passes the cast
        // unchanged.
        JsonObject response = (JsonObject) value;
        viewModel.deleteShippingResult.setValue(response);
        return Unit.INSTANCE;
    }
}
