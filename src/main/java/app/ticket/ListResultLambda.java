package app.ticket;

/**
 * Forwards each list response into viewModel.ticketList for its observers.
 */
public final class ListResultLambda extends r.s.c.k_2 implements r.s.b.l_2 {

    public final TicketViewModel viewModel;

    public ListResultLambda(TicketViewModel ticketViewModel) {
        super(1);
        this.viewModel = ticketViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        m.h.c.t_2 response = (m.h.c.t_2) obj;
        this.viewModel.ticketList.i(response);
        return r.n_2.a;
    }
}
