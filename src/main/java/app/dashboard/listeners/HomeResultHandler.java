/*
 * One-argument Kotlin function that casts its argument to JsonObject, stores it in the view
 * model's unused result holder and returns Unit; ReasonSubmitClickListener passes it as the
 * completion callback.
 */
package app.dashboard.listeners;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeResultHandler extends Lambda implements Function1 {
    public final HomeViewModel viewModel;

    public HomeResultHandler(HomeViewModel homeViewModel) {
        super(1);
        this.viewModel = homeViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        JsonObject it = (JsonObject) obj;
        this.viewModel.getUnusedResult().setValue(it);
        return Unit.INSTANCE;
    }
}
