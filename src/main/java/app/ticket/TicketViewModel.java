package app.ticket;

import r.s.c.j_2;
import s.a.f1;

/**
 * Holds the repository and one observable result per ticket request: list, details, add and reply.
 */
public final class TicketViewModel extends i.q.v_2 {

    public f1 job;

    public final TicketRepository repository;

    public final i.q.p_2<m.h.c.t_2> ticketList = new i.q.p_2<>();

    public final i.q.p_2<m.h.c.t_2> detailsResult = new i.q.p_2<>();

    public final i.q.p_2<m.h.c.t_2> addResult = new i.q.p_2<>();

    public final i.q.p_2<m.h.c.t_2> replyResult = new i.q.p_2<>();

    public TicketViewModel(TicketRepository ticketRepository) {
        j_2.f(ticketRepository, "repository");
        this.repository = ticketRepository;
    }
}
