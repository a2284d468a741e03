package app.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the loaded order review questions to reviewRating, which opens the review dialog.
 */
public final class FeedbackCallback extends Lambda implements Function1 {
    public final NotificationViewModel viewModel;

    public FeedbackCallback(NotificationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        app.model.account.feedback.OrderReviewModel it = (app.model.account.feedback.OrderReviewModel) o;
        viewModel.reviewRating.setValue(it);
        return Unit.INSTANCE;
    }
}
