/*
 * Kotlin one-argument function that casts its argument to a Gson JsonObject and sets it as the
 * view model's refundResult value; another type throws ClassCastException.
 */
package app.myorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThirdResultObserver extends Lambda implements Function1 {
    public final MyOrderViewModel viewModel;

    public ThirdResultObserver(MyOrderViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        com.google.gson.JsonObject response = (com.google.gson.JsonObject) p1;
        viewModel.refundResult.setValue(response);
        return Unit.INSTANCE;
    }
}
