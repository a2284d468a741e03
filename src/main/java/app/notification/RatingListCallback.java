/*
 * Observer that rebuilds the fragment's reviewQuestions and ratingsItems lists from an
 * OrderReviewModel and then calls showReviewDialog, which reads them. Each question is copied into
 * a fresh ReviewQuestionItem, so the model's own items are not modified. Each copy's rating is
 * taken from the reply's ratings, matched by id.
 */
package app.notification;

import androidx.lifecycle.Observer;

import com.shop.ini.notification.AddsNotificationFragment;

import java.util.List;

import app.model.account.feedback.OrderReviewModel;
import app.model.account.feedback.RatingsItem;
import app.model.account.feedback.ReviewQuestionItem;
import app.model.account.feedback.ReviewReply;

/**
 * Fills the fragment's review questions from a loaded OrderReviewModel, each with the rating the
 * reply gave it ("0.0" while no reply exists), and opens the review dialog. Only success "1" is
 * handled.
 */
public final class RatingListCallback implements Observer {
    public final AddsNotificationFragment fragment;

    public RatingListCallback(AddsNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        OrderReviewModel model = (OrderReviewModel) obj;
        if (model == null || !"1".equals(model.getSuccess())) {
            return;
        }
        // Both lists are cleared first, so loading a second time replaces their contents instead
        // of appending to them.
        fragment.reviewQuestions.clear();
        fragment.ratingsItems.clear();
        String note = "";
        ReviewReply reply = model.getReply();
        List<RatingsItem> ratings = reply != null ? reply.getRatings() : null;
        // replied needs a reply status other than "0" and at least one rating. For example, status
        // "1" with an empty ratings list gives false: the note stays "" and no question gets a
        // rating value.
        boolean replied = !"0".equals(model.getReplyStatus()) && ratings != null && ratings.size() > 0;
        if (replied) {
            fragment.ratingsItems.addAll(ratings);
            note = String.valueOf(reply.getNote());
        }
        List<ReviewQuestionItem> questions = model.getReviewQuestion();
        if (questions != null) {
            for (ReviewQuestionItem question : questions) {
                ReviewQuestionItem item = new ReviewQuestionItem(null, null, null, null, 15);
                item.setId(question.getId());
                item.setQuestionAr(question.getQuestionAr());
                item.setQuestionEn(question.getQuestionEn());
                // Example: with status "0", every question gets "0.0". When replied is true,
                // question id "7" takes the review of the first rating whose id is "7". If nothing
                // matches, or if the status is not "0" but replied is false, the copy keeps the
                // rating it was constructed with.
                if ("0".equals(model.getReplyStatus())) {
                    item.setRatingVal("0.0");
                } else if (replied) {
                    // The first rating whose id equals the question id gives the value.
                    for (RatingsItem rating : ratings) {
                        if (question.getId() != null && question.getId().equals(rating.getId())) {
                            item.setRatingVal(rating.getReview());
                            break;
                        }
                    }
                }
                fragment.reviewQuestions.add(item);
            }
        }
        fragment.showReviewDialog(String.valueOf(model.getOrderNo()), String.valueOf(model.getReplyStatus()), note,
                String.valueOf(model.getReplyDate()));
    }
}
