/*
 * A Kotlin one-argument function that takes a Gson JsonObject response and sets it as the value of
 * the view model's exchangeResult.
 */
package app.myorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReplaceResultHandler extends Lambda implements Function1 {
    public final MyOrderViewModel viewModel;

    public ReplaceResultHandler(MyOrderViewModel viewModel) {
        // super(1) declares an arity of one, which matches Function1.
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a JsonObject throws a ClassCastException here.
        com.google.gson.JsonObject it = (com.google.gson.JsonObject) o;
        viewModel.exchangeResult.setValue(it);
        return Unit.INSTANCE;
    }
}
