/*
 * Kotlin one-argument function that casts its argument to a Gson JsonObject and sets it as the
 * view model's replaceResult value; any other type throws ClassCastException.
 */
package app.myorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FirstResultObserver extends Lambda implements Function1 {
    public final MyOrderViewModel viewModel;

    public FirstResultObserver(MyOrderViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        com.google.gson.JsonObject response = (com.google.gson.JsonObject) p1;
        viewModel.replaceResult.setValue(response);
        return Unit.INSTANCE;
    }
}
