/*
 * Kotlin one-argument function that casts its argument to a Gson JsonObject and sets it as the
 * view model's cancelResult value; another type throws ClassCastException.
 */
package app.myorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SecondResultObserver extends Lambda implements Function1 {
    public final MyOrderViewModel viewModel;

    public SecondResultObserver(MyOrderViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        com.google.gson.JsonObject response = (com.google.gson.JsonObject) p1;
        viewModel.cancelResult.setValue(response);
        return Unit.INSTANCE;
    }
}
