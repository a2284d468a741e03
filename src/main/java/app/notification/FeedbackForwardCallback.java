/*
 * Stores a loaded OrderNotReceivedResponse in the view model's reviewList LiveData, as a
 * one-argument Kotlin function object that a caller invokes with the response once it has loaded.
 */
package app.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the loaded not-received reasons to reviewList, which opens the not-received dialog.
 */
public final class FeedbackForwardCallback extends Lambda implements Function1 {
    public final NotificationViewModel viewModel;

    public FeedbackForwardCallback(NotificationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        app.evaluation.model.OrderNotReceivedResponse it = (app.evaluation.model.OrderNotReceivedResponse) o;
        // LiveData.setValue must run on the main thread; observers of reviewList then receive this
        // response.
        viewModel.reviewList.setValue(it);
        return Unit.INSTANCE;
    }
}
