/*
 * Dialog click handler that deletes one review. With a network connection it starts
 * RemoveReviewCoroutine for the stored review id on the main scope, passing ProfileResponseHandler
 * so the reply lands in the view model's deleteStatus, and keeps the job in viewModel.job.
 * Offline, it only shows the internet-connection toast. The button index is ignored, so any dialog
 * button wired to this handler deletes.
 */
package app.profile;

import android.content.DialogInterface;

import app.util.AppUtils;
import app.util.FileUtils;
import app.util.IoThenMainCoroutine;

import com.shop.ini.R;
import com.shop.ini.myProfile.MyReviewListActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ReviewDeleteClickListener implements DialogInterface.OnClickListener {
    public final MyReviewListActivity activity;
    /**
     * Captured at construction, so the dialog acts on the review it was opened for.
     */
    public final String reviewId;

    public ReviewDeleteClickListener(MyReviewListActivity activity, String reviewId) {
        this.activity = activity;
        this.reviewId = reviewId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MyReviewListActivity activity = this.activity;
        String review_id = this.reviewId;
        KProperty<Object>[] properties = MyReviewListActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null review id fails here, before the network check.
        Intrinsics.checkNotNullParameter(review_id, "$review_id");
        if (AppUtils.helpers.isNetworkAvailable(activity)) {
            ProfileViewModel viewModel = activity.getViewModel();
            Intrinsics.checkNotNullParameter(review_id, "reviewId");
            RemoveReviewCoroutine work = new RemoveReviewCoroutine(viewModel, review_id, null);
            ProfileResponseHandler callback = new ProfileResponseHandler(viewModel);
            Intrinsics.checkNotNullParameter(work, "work");
            Intrinsics.checkNotNullParameter(callback, "callback");
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
            // Runs the delete request in the background and hands the result to the callback
            viewModel.job = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new IoThenMainCoroutine(callback, work, null));
            // No progress bar or observer is set up here; showing the outcome is left to whatever
            // observes deleteStatus.
            return;
        }
        // On the offline path no request starts and viewModel.job keeps its previous value.
        String string = activity.getString(R.string.internet_connection);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_connection)");
        FileUtils.showToast(activity, string);
    }
}
