/*
 * Validates the review form and sends it in the background. The rating is checked only when a
 * description exists, so at most one snackbar appears per click, and both are anchored to the
 * description field. A valid form with a network connection shows the progress dialog and packs
 * the fields into a parameter map. It then launches SubmitReviewCoroutine with a
 * ReviewResultHandler through IoThenMainCoroutine, keeping the job in viewModel.job.
 */
package app.myorder;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;

import app.util.AppUtils;
import app.util.FileUtils;
import app.util.IoThenMainCoroutine;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.shop.ini.R;
import com.shop.ini.myorder.ReviewTakerActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.HashMap;

/**
 * Submits product review
 */
public final class ReviewSubmitClickListener implements View.OnClickListener {

    public final ReviewTakerActivity activity;

    public ReviewSubmitClickListener(ReviewTakerActivity reviewTakerActivity) {
        this.activity = reviewTakerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String string;
        ReviewTakerActivity activity = this.activity;
        KProperty<Object>[] properties = ReviewTakerActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean isValid = true;
        // Any description of at least one character passes, spaces included.
        if (String.valueOf(((MaterialEditText) activity._$_findCachedViewById(R.id.reviewDescEdt)).getText()).length() < 1) {
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            MaterialEditText descriptionEdit = (MaterialEditText) activity._$_findCachedViewById(R.id.reviewDescEdt);
            Intrinsics.checkNotNullExpressionValue(descriptionEdit, "reviewDescEdt");
            String message = activity.getString(R.string.please_add_review_description);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.please_add_review_description)");
            appHelpers.showSnackbar(descriptionEdit, message, 3, null);
            isValid = false;
        } else if (((AppCompatRatingBar) activity._$_findCachedViewById(R.id.rating_bar_product)).getRating() <= 0.0d) {
            // This branch runs only when a description exists; a rating of 0, an empty bar, fails.
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            MaterialEditText descriptionEdit = (MaterialEditText) activity._$_findCachedViewById(R.id.reviewDescEdt);
            Intrinsics.checkNotNullExpressionValue(descriptionEdit, "reviewDescEdt");
            String message = activity.getString(R.string.plz_rate_product);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.plz_rate_product)");
            appHelpers.showSnackbar(descriptionEdit, message, 3, null);
            isValid = false;
        }
        if (isValid) {
            if (AppUtils.helpers.isNetworkAvailable(activity)) {
                // The dialog stays up until something dismisses it; ReviewResponseCallback does so
                // when it observes a reply.
                activity.getViewDialog().show();
                float rating = ((AppCompatRatingBar) activity._$_findCachedViewById(R.id.rating_bar_product)).getRating();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("userid", activity.userId);
                // productId must be set before a valid click, since toString is called on it.
                hashMap.put("productid", activity.productId.toString());
                hashMap.put("reviewdescription", String.valueOf(((MaterialEditText) activity._$_findCachedViewById(R.id.reviewDescEdt)).getText()));
                // The float rating becomes text such as "4.0" for four stars or "3.5" for three
                // and a half.
                hashMap.put("score", String.valueOf(rating));
                hashMap.put("order_id", activity.opId);
                hashMap.toString();
                MyOrderViewModel viewModel = activity.getViewModel();
                Intrinsics.checkNotNullParameter(hashMap, "mParam");
                SubmitReviewCoroutine work = new SubmitReviewCoroutine(viewModel, hashMap, null);
                ReviewResultHandler callback = new ReviewResultHandler(viewModel);
                Intrinsics.checkNotNullParameter(work, "work");
                Intrinsics.checkNotNullParameter(callback, "callback");
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                // Runs on a fresh Main-dispatcher scope with default start. A second valid click
                // launches another request and replaces the stored job.
                viewModel.job = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new IoThenMainCoroutine(callback, work, null));
            } else {
                // Without a network, only a toast is shown; no request or dialog starts.
                string = activity.getString(R.string.internet_connection);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_connection)");
                FileUtils.showToast(activity, string);
            }
        }
    }
}
