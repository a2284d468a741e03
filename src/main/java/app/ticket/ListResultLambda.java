/*
 * One-argument callback that receives a Gson JSON response and stores it in the view model's
 * ticketList live data, where that field's observers receive it.
 */
package app.ticket;

public final class ListResultLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final TicketViewModel viewModel;

    public ListResultLambda(TicketViewModel ticketViewModel) {
        super(1);
        this.viewModel = ticketViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        com.google.gson.JsonObject response = (com.google.gson.JsonObject) obj;
        this.viewModel.ticketList.setValue(response);
        return kotlin.Unit.INSTANCE;
    }
}
