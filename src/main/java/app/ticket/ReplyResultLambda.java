package app.ticket;

/**
 * Forwards each response into viewModel.detailsResult, where the details observers receive it.
 */
public final class ReplyResultLambda extends r.s.c.k_2 implements r.s.b.l_2 {

    public final TicketViewModel viewModel;

    public ReplyResultLambda(TicketViewModel ticketViewModel) {
        super(1);
        this.viewModel = ticketViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        m.h.c.t_2 response = (m.h.c.t_2) obj;
        this.viewModel.detailsResult.i(response);
        return r.n_2.a;
    }
}
