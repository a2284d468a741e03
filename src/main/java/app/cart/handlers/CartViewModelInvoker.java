/*
 * A one-argument Kotlin function that stores each JsonObject it receives in the view model's
 * deleteShippingResult with setValue and returns Unit. A non-JsonObject argument throws
 * ClassCastException.
 */
package app.cart.handlers;

import com.google.gson.JsonObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CartViewModelInvoker extends Lambda implements Function1 {
    public final CartViewModel viewModel;

    public CartViewModelInvoker(CartViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object _value) {
        this.viewModel.deleteShippingResult.setValue((JsonObject) _value);
        return Unit.INSTANCE;
    }
}
