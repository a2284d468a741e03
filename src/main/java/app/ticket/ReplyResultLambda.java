package app.ticket;

/**
 * Forwards each response into viewModel.detailsResult, where the details observers receive it.
 */
public final class ReplyResultLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final TicketViewModel viewModel;

    public ReplyResultLambda(TicketViewModel ticketViewModel) {
        super(1);
        this.viewModel = ticketViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        com.google.gson.JsonObject response = (com.google.gson.JsonObject) obj;
        this.viewModel.detailsResult.i(response);
        return r.n_2.a;
    }
}
