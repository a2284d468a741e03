package app.ticket;

import r.s.c.j_2;

public final class TicketViewModelFactory extends i.q.y {

    public final TicketRepository repository;

    public TicketViewModelFactory(TicketRepository ticketRepository) {
        j_2.f(ticketRepository, "repository");
        this.repository = ticketRepository;
    }

    @Override
    public <T extends i.q.v_2> T a(Class<T> modelClass) {
        j_2.f(modelClass, "modelClass");
        // Ignores modelClass and always builds a TicketViewModel, so use this factory for that
        // class only.
        return (T) new TicketViewModel(this.repository);
    }
}
