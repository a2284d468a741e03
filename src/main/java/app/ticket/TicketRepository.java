/*
 * Holds the API service used for ticket requests and inherits from SafeApiRequest; a null service
 * is rejected at construction.
 */
package app.ticket;

import app.network.ApiService;
import app.network.client.SafeApiRequest;

import kotlin.jvm.internal.Intrinsics;

public final class TicketRepository extends SafeApiRequest {

    public final ApiService api;

    public TicketRepository(ApiService apiService) {
        Intrinsics.checkNotNullParameter(apiService, "api");
        this.api = apiService;
    }
}
