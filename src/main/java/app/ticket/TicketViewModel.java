/*
 * View model for the ticket screens that keeps one live-data slot per server call, each holding
 * the latest raw Gson response, together with the repository and a coroutine job handle.
 */
package app.ticket;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class TicketViewModel extends androidx.lifecycle.ViewModel {

    /**
     * job can be reassigned and starts null.
     */
    public Job job;

    public final TicketRepository repository;

    /**
     * Each slot keeps only its most recent value, and an observer that attaches later receives
     * that latest response.
     */
    public final androidx.lifecycle.MutableLiveData<com.google.gson.JsonObject> ticketList = new androidx.lifecycle.MutableLiveData<>();

    public final androidx.lifecycle.MutableLiveData<com.google.gson.JsonObject> detailsResult = new androidx.lifecycle.MutableLiveData<>();

    public final androidx.lifecycle.MutableLiveData<com.google.gson.JsonObject> addResult = new androidx.lifecycle.MutableLiveData<>();

    public final androidx.lifecycle.MutableLiveData<com.google.gson.JsonObject> replyResult = new androidx.lifecycle.MutableLiveData<>();

    public TicketViewModel(TicketRepository ticketRepository) {
        Intrinsics.checkNotNullParameter(ticketRepository, "repository");
        this.repository = ticketRepository;
    }
}
