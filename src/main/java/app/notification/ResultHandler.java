package app.notification;

import common.api.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback that publishes an ApiResponse to the view model's live data.
 */
public final class ResultHandler extends Lambda implements Function1 {
    public final NotificationViewModel viewModel;

    public ResultHandler(NotificationViewModel notificationViewModel) {
        super(1);
        this.viewModel = notificationViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ApiResponse apiResponse2 = (ApiResponse) obj;
        NotificationViewModel notificationViewModel = this.viewModel;
        // setValue must run on the main thread. Observers receive the response object unchanged.
        notificationViewModel.liveData.setValue(apiResponse2);
        return Unit.INSTANCE;
    }
}
