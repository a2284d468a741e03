package app.offer;

import m.h.c.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument Kotlin lambda that passes each response to the view model.
 */
public final class ProductListResultHandler extends Lambda implements Function1 {
    public final OfferViewModel viewModel;

    public ProductListResultHandler(OfferViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a t_2 throws ClassCastException here.
        t_2 response = (t_2) obj;
        viewModel.responseLiveData.i(response);
        return Unit.INSTANCE;
    }
}
