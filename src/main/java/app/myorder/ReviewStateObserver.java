/*
 * Function that takes a JSON result and publishes it through the view model's submitResult.
 */
package app.myorder;

import com.google.gson.JsonObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passes a received result on to the view model
 */
public final class ReviewStateObserver extends Lambda implements Function1 {

    public final MyOrderViewModel viewModel;

    public ReviewStateObserver(MyOrderViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a JsonObject makes this cast throw ClassCastException.
        JsonObject data = (JsonObject) o;
        this.viewModel.submitResult.setValue(data);
        // Returns Unit, since Function1 must return a value.
        return Unit.INSTANCE;
    }
}
