package app.di.bindings;

import app.ticket.TicketRepository;
import app.di.provider.c0;

/**
 * Fixes c0 to TicketRepository; declares no members of its own.
 */
public final class ResourceBinding extends c0<TicketRepository> {
}
