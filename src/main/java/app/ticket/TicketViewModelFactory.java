/*
 * Factory that gives the ViewModelProvider a TicketViewModel built around the stored repository.
 */
package app.ticket;

import kotlin.jvm.internal.Intrinsics;

public final class TicketViewModelFactory extends androidx.lifecycle.ViewModelProvider.NewInstanceFactory {

    public final TicketRepository repository;

    public TicketViewModelFactory(TicketRepository ticketRepository) {
        Intrinsics.checkNotNullParameter(ticketRepository, "repository");
        this.repository = ticketRepository;
    }

    @Override
    public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Each requested class gets a TicketViewModel; the unchecked cast fails at the caller if
        // another type was asked for.
        return (T) new TicketViewModel(this.repository);
    }
}
