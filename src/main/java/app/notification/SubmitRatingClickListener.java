/*
 * Click handler for the review dialog's submit button. It compares the number of collected ratings
 * with the number of questions. If they match, it builds the request map from the fragment's ids,
 * the note text and the rating JSONArray. It then launches AddOrderReviewCoroutine through
 * IoThenMainCoroutine on a Main-dispatcher scope, and ReviewSubmitForwardCallback passes the reply
 * on.
 */
package app.notification;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.shop.ini.R;
import com.shop.ini.notification.AddsNotificationFragment;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.IoThenMainCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Sends the order review once every question has a rating; otherwise shows "rate each question".
 * The answer goes to the view model's dialogDismiss.
 */
public final class SubmitRatingClickListener implements View.OnClickListener {
    public final AddsNotificationFragment fragment;
    public final ArrayList ratings;
    public final TextView errorText;
    public final AppCompatEditText noteInput;
    public final JSONArray ratingArray;

    public SubmitRatingClickListener(AddsNotificationFragment fragment, ArrayList ratings, TextView errorText,
                                     AppCompatEditText noteInput, JSONArray ratingArray) {
        this.fragment = fragment;
        this.ratings = ratings;
        this.errorText = errorText;
        this.noteInput = noteInput;
        this.ratingArray = ratingArray;
    }

    @Override
    public void onClick(View view) {
        // Only the counts are compared: for example, 3 questions with 2 ratings shows the error.
        // The contents of the entries are not checked.
        if (fragment.reviewQuestions.size() != ratings.size()) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(fragment.getString(R.string.rate_oneach_question));
            return;
        }
        errorText.setVisibility(View.GONE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", fragment.userId);
        params.put("ord_rev_id", fragment.ordRevId);
        params.put("note", String.valueOf(noteInput.getText()));
        // reply_rating carries ratingArray as given. The ratings list counted above is not itself
        // sent.
        params.put("reply_rating", ratingArray);
        NotificationViewModel viewModel = fragment.getViewModel();
        AddOrderReviewCoroutine work = new AddOrderReviewCoroutine(viewModel, params, null);
        ReviewSubmitForwardCallback callback = new ReviewSubmitForwardCallback(viewModel);
        // The new job replaces any earlier one on the view model without cancelling it here. The
        // scope is created fresh, so it is not tied to the fragment's lifecycle.
        viewModel.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoThenMainCoroutine(callback, work, null));
    }
}
