/*
 * Pushes the reply to a notification's status update into markReadLiveData, as a one-argument
 * Kotlin function object; the LiveData's observers then react to it.
 */
package app.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the answer to one notification's status update (the delete) to markReadLiveData.
 */
public final class ForwardCallback extends Lambda implements Function1 {
    public final NotificationViewModel viewModel;

    public ForwardCallback(NotificationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        com.google.gson.JsonObject it = (com.google.gson.JsonObject) o;
        // LiveData.setValue must run on the main thread, so this function has to be invoked there.
        viewModel.markReadLiveData.setValue(it);
        return Unit.INSTANCE;
    }
}
