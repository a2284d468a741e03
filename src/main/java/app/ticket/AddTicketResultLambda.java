package app.ticket;

/**
 * Forwards each add-ticket response into viewModel.addResult for its observers.
 */
public final class AddTicketResultLambda extends r.s.c.k_2 implements r.s.b.l_2 {

    public final TicketViewModel viewModel;

    public AddTicketResultLambda(TicketViewModel ticketViewModel) {
        super(1);
        this.viewModel = ticketViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        m.h.c.t_2 response = (m.h.c.t_2) obj;
        this.viewModel.addResult.i(response);
        return r.n_2.a;
    }
}
