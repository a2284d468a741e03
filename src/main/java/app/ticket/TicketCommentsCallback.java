/*
 * Kotlin one-argument function (arity 1 given to Lambda) used as a ticket request callback,
 * returning Unit.INSTANCE as Function1 expects.
 */
package app.ticket;

/**
 * Forwards each response into viewModel.detailsResult, where the details observers receive it.
 */
public final class TicketCommentsCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {

    public final TicketViewModel viewModel;

    public TicketCommentsCallback(TicketViewModel ticketViewModel) {
        super(1);
        this.viewModel = ticketViewModel;
    }

    @Override
    public kotlin.Unit invoke(Object obj) {
        // A non-JsonObject argument throws ClassCastException here, before detailsResult changes.
        com.google.gson.JsonObject response = (com.google.gson.JsonObject) obj;
        // LiveData.setValue must run on the main thread, so this callback has to be invoked there.
        this.viewModel.detailsResult.setValue(response);
        return kotlin.Unit.INSTANCE;
    }
}
