/*
 * A one-argument Kotlin function object that takes a JSON response and sets it as the value of the
 * view model's response, returning Unit.
 */
package app.offer;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProductListResultHandler extends Lambda implements Function1 {
    public final OfferViewModel viewModel;

    public ProductListResultHandler(OfferViewModel viewModel) {
        // Passing 1 declares the lambda's arity, matching Function1.
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a JsonObject throws ClassCastException here.
        JsonObject response = (JsonObject) obj;
        viewModel.getResponse().setValue(response);
        return Unit.INSTANCE;
    }
}
