/*
 * Kotlin one-argument function that sets a reply JsonObject on the TicketViewModel's replyResult
 * and returns Unit.
 */
package app.ticket;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CommentsReplayResultLambda extends Lambda implements Function1 {

    public CommentsReplayResultLambda(
            TicketViewModel ticketViewModel
    ) {
        super(1);
        this.host = ticketViewModel;
    }

    @Override
    public java.lang.Object invoke(Object o) {
        // An argument that is not a JsonObject fails this cast.
        JsonObject u = (JsonObject) o;
        host.replyResult.setValue(u);
        return Unit.INSTANCE;
    }

    public final TicketViewModel host;
}
