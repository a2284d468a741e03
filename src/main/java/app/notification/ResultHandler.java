/*
 * Kotlin one-argument function object: invoke casts its argument to a Gson JsonObject, hands it to
 * the held view model and returns Unit.
 */
package app.notification;

import com.google.gson.JsonObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback that publishes a review submission's answer to the view model's dialogDismiss.
 */
public final class ResultHandler extends Lambda implements Function1 {
    public final NotificationViewModel viewModel;

    public ResultHandler(NotificationViewModel notificationViewModel) {
        // Arity 1, matching Function1.
        super(1);
        this.viewModel = notificationViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Any non-null argument that is not a JsonObject fails here with ClassCastException.
        JsonObject apiResponse2 = (JsonObject) obj;
        NotificationViewModel notificationViewModel = this.viewModel;
        notificationViewModel.dialogDismiss.setValue(apiResponse2);
        return Unit.INSTANCE;
    }
}
