package app.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the answer to a review submission to dialogDismiss, which closes the dialog and shows the message.
 */
public final class ReviewSubmitForwardCallback extends Lambda implements Function1 {
    public final NotificationViewModel viewModel;

    public ReviewSubmitForwardCallback(NotificationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        com.google.gson.JsonObject it = (com.google.gson.JsonObject) o;
        viewModel.dialogDismiss.setValue(it);
        return Unit.INSTANCE;
    }
}
