/*
 * One-argument callback that receives a Gson JSON response and stores it in the view model's
 * addResult live data, where that field's observers receive it.
 */
package app.ticket;

public final class AddTicketResultLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final TicketViewModel viewModel;

    public AddTicketResultLambda(TicketViewModel ticketViewModel) {
        super(1);
        this.viewModel = ticketViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        com.google.gson.JsonObject response = (com.google.gson.JsonObject) obj;
        this.viewModel.addResult.setValue(response);
        return kotlin.Unit.INSTANCE;
    }
}
