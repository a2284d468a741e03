/*
 * Fills the order review popup from a loaded OrderReviewModel. On a success value of "1" it
 * rebuilds the popup's question list, copying each question and attaching a rating from the reply
 * when one matches. It then binds that list to the RecyclerView through a RatingAdapter and
 * switches the popup between the pending and the answered layout by reply status. The approve,
 * close icon and close button handlers are set again on each load, so repeated loads replace them
 * rather than add more.
 */
package app.landing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.landing.AddReviewNotiPopup;

import java.util.List;

import app.adapters.RatingAdapter;
import app.model.account.feedback.OrderReviewModel;
import app.model.account.feedback.RatingsItem;
import app.model.account.feedback.ReviewQuestionItem;
import app.model.account.feedback.ReviewReply;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Observer of review data; every field and view it touches belongs to the popup it holds, and
 * nothing is kept here between calls.
 */
public final class ReviewLoadCallback implements Observer {
    public final AddReviewNotiPopup popup;
    public ReviewLoadCallback(AddReviewNotiPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderReviewModel orderReviewModel = (OrderReviewModel) obj;
        AddReviewNotiPopup this$0 = popup;
        KProperty<Object>[] kPropertyArr = AddReviewNotiPopup.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any other success value, including null, leaves the popup exactly as it was, with no
        // change to lists, views or listeners.
        if (Intrinsics.areEqual(orderReviewModel.getSuccess(), "1")) {
            // Both lists are emptied first so a repeated load does not append to the earlier
            // questions or ratings; checkNotNull throws if either list was never created.
            List<ReviewQuestionItem> list = this$0.reviewItems;
            Intrinsics.checkNotNull(list);
            list.clear();
            List<RatingsItem> list2 = this$0.ratingItems;
            Intrinsics.checkNotNull(list2);
            list2.clear();
            LinearLayout linearLayout = this$0.noteLayout;
            Intrinsics.checkNotNull(linearLayout);
            linearLayout.setVisibility(View.VISIBLE);
            LinearLayout linearLayout2 = this$0.buttonLayout;
            Intrinsics.checkNotNull(linearLayout2);
            linearLayout2.setVisibility(View.VISIBLE);
            // note stays empty unless a reply with ratings is found; it later fills the note
            // input, so a pending review shows an empty note.
            String note = "";
            // A failure inside the loop, such as a null question list or a null reply when the
            // status is not "0", is caught below. Questions added before it stay in the list, and
            // the rest of the popup is still filled.
            try {
                List<ReviewQuestionItem> reviewQuestion = orderReviewModel.getReviewQuestion();
                Intrinsics.checkNotNull(reviewQuestion);
                int size = reviewQuestion.size();
                for (int i = 0; i < size; i++) {
                    ReviewQuestionItem reviewQuestionItem = new ReviewQuestionItem(null, null, null, null, 15);
                    reviewQuestionItem.setId(orderReviewModel.getReviewQuestion().get(i).getId());
                    reviewQuestionItem.setQuestionAr(orderReviewModel.getReviewQuestion().get(i).getQuestionAr());
                    reviewQuestionItem.setQuestionEn(orderReviewModel.getReviewQuestion().get(i).getQuestionEn());
                    // the rating is set only for a pending reply or when the reply rates this question
                    outer:
                    {
                        String ratingValue = "0.0";
                        // For status "0" each question gets the rating "0.0"; a null status is not
                        // equal to "0" and takes the reply branch.
                        if (Intrinsics.areEqual(orderReviewModel.getReplyStatus(), "0")) {
                            reviewQuestionItem.setRatingVal(ratingValue);
                        } else {
                            ReviewReply reply = orderReviewModel.getReply();
                            Intrinsics.checkNotNull(reply);
                            // Example: questions with ids 7 and 9 and reply ratings [{id 7, review
                            // "4"}] give question 7 the rating "4" and leave question 9 without a
                            // rating set; a null or empty ratings list sets no rating for any
                            // question.
                            if (reply.getRatings() != null) {
                                ReviewReply reply2 = orderReviewModel.getReply();
                                Intrinsics.checkNotNull(reply2);
                                List<RatingsItem> ratings = reply2.getRatings();
                                Intrinsics.checkNotNull(ratings);
                                if (ratings.size() > 0) {
                                    // ratingItems is replaced with the reply's ratings on every
                                    // question's pass, so after the loop it holds exactly one copy
                                    // of them.
                                    this$0.ratingItems.clear();
                                    this$0.ratingItems.addAll(orderReviewModel.getReply().getRatings());
                                    // String.valueOf turns a null reply note into the text "null",
                                    // which then appears in the note input.
                                    note = String.valueOf(orderReviewModel.getReply().getNote());
                                    ReviewReply reply3 = orderReviewModel.getReply();
                                    Intrinsics.checkNotNull(reply3);
                                    List<RatingsItem> ratings2 = reply3.getRatings();
                                    Intrinsics.checkNotNull(ratings2);
                                    int size2 = ratings2.size();
                                    // The first rating whose id equals the question id wins; the
                                    // labeled break ends the search and goes on to the add below,
                                    // so later ratings with the same id are ignored.
                                    for (int ratingIndex = 0; ratingIndex < size2; ratingIndex++) {
                                        Integer id = orderReviewModel.getReviewQuestion().get(i).getId();
                                        List<RatingsItem> ratings3 = orderReviewModel.getReply().getRatings();
                                        Intrinsics.checkNotNull(ratings3);
                                        if (Intrinsics.areEqual(id, ratings3.get(ratingIndex).getId())) {
                                            List<RatingsItem> ratings4 = orderReviewModel.getReply().getRatings();
                                            Intrinsics.checkNotNull(ratings4);
                                            ratingValue = ratings4.get(ratingIndex).getReview();
                                            reviewQuestionItem.setRatingVal(ratingValue);
                                            break outer;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Every question is added whether or not a rating was found, so the list keeps
                    // the order of the server's questions.
                    this$0.reviewItems.add(reviewQuestionItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // String.valueOf turns missing values into the text "null"; a null reply status
            // therefore selects the answered layout below.
            String orderNo = String.valueOf(orderReviewModel.getOrderNo());
            String replyStatus = String.valueOf(orderReviewModel.getReplyStatus());
            String replyDate = String.valueOf(orderReviewModel.getReplyDate());
            // A new layout manager and adapter are created on each load, replacing the ones from
            // any earlier load.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this$0, LinearLayoutManager.VERTICAL, false);
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            boolean isArabicLocale = appHelpers.isArabicLocale(this$0);
            List<ReviewQuestionItem> list3 = this$0.reviewItems;
            Intrinsics.checkNotNull(list3);
            RatingAdapter reviewAdapter = new RatingAdapter(this$0, list3, isArabicLocale, replyStatus, this$0);
            RecyclerView recyclerView = this$0.reviewList;
            Intrinsics.checkNotNull(recyclerView);
            recyclerView.setAdapter(reviewAdapter);
            RecyclerView recyclerView2 = this$0.reviewList;
            Intrinsics.checkNotNull(recyclerView2);
            recyclerView2.setHasFixedSize(true);
            RecyclerView recyclerView3 = this$0.reviewList;
            Intrinsics.checkNotNull(recyclerView3);
            recyclerView3.setLayoutManager(linearLayoutManager);
            TextView textView = this$0.orderNoText;
            Intrinsics.checkNotNull(textView);
            textView.setText(orderNo);
            // In the pending layout for status "0" only the approve button shows. The answered
            // layout shows the close icon, the close button and the reply date, with the date
            // passed through formatDate.
            if (Intrinsics.areEqual(replyStatus, "0")) {
                Button button = this$0.approveButton;
                Intrinsics.checkNotNull(button);
                button.setVisibility(View.VISIBLE);
                ImageView imageView = this$0.closeIcon;
                Intrinsics.checkNotNull(imageView);
                imageView.setVisibility(View.GONE);
                Button button2 = this$0.closeButton;
                Intrinsics.checkNotNull(button2);
                button2.setVisibility(View.GONE);
                LinearLayout linearLayout3 = this$0.replyDateLayout;
                Intrinsics.checkNotNull(linearLayout3);
                linearLayout3.setVisibility(View.GONE);
            } else {
                ImageView imageView2 = this$0.closeIcon;
                Intrinsics.checkNotNull(imageView2);
                imageView2.setVisibility(View.VISIBLE);
                Button button3 = this$0.closeButton;
                Intrinsics.checkNotNull(button3);
                button3.setVisibility(View.VISIBLE);
                LinearLayout linearLayout4 = this$0.replyDateLayout;
                Intrinsics.checkNotNull(linearLayout4);
                linearLayout4.setVisibility(View.VISIBLE);
                Button button4 = this$0.approveButton;
                Intrinsics.checkNotNull(button4);
                button4.setVisibility(View.GONE);
                TextView textView2 = this$0.evaluationDateText;
                Intrinsics.checkNotNull(textView2);
                textView2.setText(appHelpers.formatDate(replyDate));
            }
            EditText editText = this$0.noteInput;
            Intrinsics.checkNotNull(editText);
            // Clears the note input for a pending review, or shows the reply's note when the reply
            // had ratings.
            editText.setText(note);
            Button button5 = this$0.approveButton;
            Intrinsics.checkNotNull(button5);
            // Approve sends the ratings through SubmitReviewClickListener; both close controls
            // only finish the popup.
            button5.setOnClickListener(new SubmitReviewClickListener(this$0));
            ImageView imageView3 = this$0.closeIcon;
            Intrinsics.checkNotNull(imageView3);
            imageView3.setOnClickListener(new ReviewPopupCloseListener(this$0));
            Button button6 = this$0.closeButton;
            Intrinsics.checkNotNull(button6);
            button6.setOnClickListener(new ReviewPopupCancelListener(this$0));
        }
    }
}
