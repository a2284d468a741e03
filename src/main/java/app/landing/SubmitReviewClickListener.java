/*
 * Sends the user's review answers to the view model when the approve button of the review popup is
 * tapped, after checking that every question has a rating.
 */
package app.landing;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.shop.ini.R;
import com.shop.ini.landing.AddReviewNotiPopup;

import java.util.HashMap;
import java.util.List;

import app.dashboard.listeners.HomeViewModel;
import app.model.account.feedback.ReviewQuestionItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SubmitReviewClickListener implements View.OnClickListener {
    public final AddReviewNotiPopup popup;
    public SubmitReviewClickListener(AddReviewNotiPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        AddReviewNotiPopup this$0 = popup;
        KProperty<Object>[] kPropertyArr = AddReviewNotiPopup.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        List<ReviewQuestionItem> list = this$0.reviewItems;
        Intrinsics.checkNotNull(list);
        // Every question must be rated: the number of entries in ratingsArray must equal the
        // number of questions. For example, 3 questions with 2 ratings shows a toast and sends
        // nothing.
        if (list.size() != this$0.ratingsArray.length()) {
            Toast.makeText(this$0, this$0.getString(R.string.rate_oneach_question), Toast.LENGTH_SHORT).show();
            return;
        }
        // The request holds user_id, ord_rev_id, note, and reply_rating, which is the ratings
        // array object itself.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", this$0.userId);
        hashMap.put("ord_rev_id", this$0.reviewId);
        AppCompatEditText appCompatEditText = this$0.noteInput;
        Intrinsics.checkNotNull(appCompatEditText);
        // String.valueOf turns a null text into "null".
        hashMap.put("note", String.valueOf(appCompatEditText.getText()));
        hashMap.put("reply_rating", this$0.ratingsArray);
        hashMap.toString();
        HomeViewModel homeViewModel = this$0.viewModel;
        // viewModel must be initialized before the tap; otherwise an uninitialized-property
        // exception is thrown and nothing is sent.
        if (homeViewModel != null) {
            homeViewModel.addOrderReview(hashMap);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
