package app.di.bindings;

import app.ticket.TicketRepository;
import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to TicketRepository; declares no members of its own.
 */
public final class ResourceBinding extends TypeReference<TicketRepository> {
}
