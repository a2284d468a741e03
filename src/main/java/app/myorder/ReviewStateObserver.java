package app.myorder;

import m.h.c.JsonObject;
import r.Unit;
import r.s.b.Function1;
import r.s.c.Lambda;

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
        // Input that is not a JsonObject throws ClassCastException before anything reaches the
        // view model.
        JsonObject data = (JsonObject) o;
        this.viewModel.submitResult.i(data);
        return Unit.a;
    }
}
