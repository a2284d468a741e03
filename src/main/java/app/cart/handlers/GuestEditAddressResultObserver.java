/*
 * Kotlin one-argument function that takes a Gson JsonObject and stores it in the view model's
 * deleteShippingResult, the field EditShippingAddressSubmitListener attaches its save callback to.
 */
package app.cart.handlers;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GuestEditAddressResultObserver extends Lambda implements Function1 {
    public final CartViewModel viewModel;

    public GuestEditAddressResultObserver(CartViewModel cartViewModel) {
        super(1);
        this.viewModel = cartViewModel;
    }

    @Override
    public Object invoke(Object value) {
        // Any other argument type fails this cast with a ClassCastException.
        JsonObject response = (JsonObject) value;
        viewModel.deleteShippingResult.setValue(response);
        return Unit.INSTANCE;
    }
}
