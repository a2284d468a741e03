package app.ticket;

import app.network.ApiService;
import app.network.client.SafeApiRequest;

import r.s.c.j_2;

/**
 * Keeps the ApiService given at construction. The field is final, so it cannot be replaced later.
 */
public final class TicketRepository extends SafeApiRequest {

    public final ApiService api;

    public TicketRepository(ApiService apiService) {
        j_2.f(apiService, "api");
        this.api = apiService;
    }
}
