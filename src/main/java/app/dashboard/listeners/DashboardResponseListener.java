/*
 * Reacts to an order-review response for the dashboard. A response whose success value is not "1"
 * is ignored. Otherwise the fragment's question list and rating list are cleared and rebuilt, one
 * question item per review question. Each item carries its rating from the stored reply, or "0.0"
 * when the order has no reply yet. An order without a reply then opens the review dialog, and
 * finally the stored notification count is lowered by one; failures inside the try block are only
 * printed.
 */
package app.dashboard.listeners;

import kotlin.text.StringsKt;
import android.content.Context;

import com.shop.ini.fragments.home.DashboardTestFragment;

import java.util.List;

import app.model.account.feedback.OrderReviewModel;
import app.model.account.feedback.RatingsItem;
import app.model.account.feedback.ReviewQuestionItem;
import app.model.account.feedback.ReviewReply;
import app.util.PreferenceUtility;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardResponseListener implements Observer {
    public final DashboardTestFragment fragment;

    public DashboardResponseListener(DashboardTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DashboardTestFragment this$0 = fragment;
        // The observed value is cast without a check; anything other than an OrderReviewModel
        // throws ClassCastException here, outside the try block.
        OrderReviewModel orderReviewModel = (OrderReviewModel) obj;
        DashboardTestFragment.Companion companion = DashboardTestFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Success is compared as a string, so only the exact value "1" continues; a null success
        // also returns, leaving both lists untouched.
        if (!Intrinsics.areEqual(orderReviewModel.getSuccess(), "1")) {
            return;
        }
        // Both lists are cleared before any parsing, so a later failure leaves them empty or
        // partly filled rather than holding the previous data.
        List<ReviewQuestionItem> questionItems = this$0.orderItems;
        Intrinsics.checkNotNull(questionItems);
        questionItems.clear();
        List<RatingsItem> ratingItems = this$0.reviewItems;
        Intrinsics.checkNotNull(ratingItems);
        ratingItems.clear();
        // The note is set only in the replied branch, so when the dialog below opens (reply status
        // "0") it always receives an empty note.
        String reviewNote = "";
        try {
            List<ReviewQuestionItem> reviewQuestions = orderReviewModel.getReviewQuestion();
            Intrinsics.checkNotNull(reviewQuestions);
            int size = reviewQuestions.size();
            int index = 0;
            while (index < size) {
                String ratingValue;
                // Each fresh item copies only the id and both question texts from the response;
                // the rating is filled in below.
                ReviewQuestionItem reviewQuestionItem = new ReviewQuestionItem(null, null, null, null, 15);
                reviewQuestionItem.setId(orderReviewModel.getReviewQuestion().get(index).getId());
                reviewQuestionItem.setQuestionAr(orderReviewModel.getReviewQuestion().get(index).getQuestionAr());
                reviewQuestionItem.setQuestionEn(orderReviewModel.getReviewQuestion().get(index).getQuestionEn());
                // Any reply status other than "0", including null, takes the replied path, which
                // needs getReply() to be non-null or checkNotNull throws.
                if (!Intrinsics.areEqual(orderReviewModel.getReplyStatus(), "0")) {
                    // Already replied: take the stored rating of the matching question, if any
                    ReviewReply reply = orderReviewModel.getReply();
                    Intrinsics.checkNotNull(reply);
                    if (reply.getRatings() != null) {
                        ReviewReply replyForRatings = orderReviewModel.getReply();
                        Intrinsics.checkNotNull(replyForRatings);
                        List<RatingsItem> ratings = replyForRatings.getRatings();
                        Intrinsics.checkNotNull(ratings);
                        if (ratings.size() > 0) {
                            List<RatingsItem> reviewItems = this$0.reviewItems;
                            ReviewReply orderRating = orderReviewModel.getReply();
                            Intrinsics.checkNotNull(orderRating);
                            List<RatingsItem> ratings2 = orderRating.getRatings();
                            Intrinsics.checkNotNull(ratings2);
                            // The reply's ratings are copied into the fragment's rating list only
                            // for the first question, so they appear once rather than once per
                            // question.
                            if (index == 0) {
                                reviewItems.addAll(ratings2);
                            }
                            reviewNote = String.valueOf(orderReviewModel.getReply().getNote());
                            ReviewReply currentReply = orderReviewModel.getReply();
                            Intrinsics.checkNotNull(currentReply);
                            List<RatingsItem> replyRatings = currentReply.getRatings();
                            Intrinsics.checkNotNull(replyRatings);
                            int ratingCount = replyRatings.size();
                            // Searches the reply ratings for the one whose id equals this
                            // question's id; the first match sets the rating and ends the search.
                            // For example, question id 7 with ratings for ids 5 and 7 takes the
                            // review of the second entry; with no match, the item keeps the rating
                            // it was built with.
                            for (int ratingIndex = 0; ratingIndex < ratingCount; ratingIndex++) {
                                Integer id = orderReviewModel.getReviewQuestion().get(index).getId();
                                List<RatingsItem> ratings3 = orderReviewModel.getReply().getRatings();
                                Intrinsics.checkNotNull(ratings3);
                                if (Intrinsics.areEqual(id, ratings3.get(ratingIndex).getId())) {
                                    List<RatingsItem> ratings4 = orderReviewModel.getReply().getRatings();
                                    Intrinsics.checkNotNull(ratings4);
                                    ratingValue = ratings4.get(ratingIndex).getReview();
                                    reviewQuestionItem.setRatingVal(ratingValue);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // Orders without a reply show every question at "0.0".
                    reviewQuestionItem.setRatingVal("0.0");
                }
                this$0.orderItems.add(reviewQuestionItem);
                index++;
            }
            // The add-review dialog opens only for an order without a reply, after every question
            // item has been added to the fragment's list.
            if (Intrinsics.areEqual(orderReviewModel.getReplyStatus(), "0")) {
                this$0.showAddReviewDialog(String.valueOf(orderReviewModel.getOrderNo()), orderReviewModel.getReplyStatus().toString(), reviewNote, String.valueOf(orderReviewModel.getReplyDate()));
            }
            Context requireContext = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // An empty stored count is treated as "0"; a non-numeric value makes parseInt throw,
            // and the catch below only prints it, so the stored count stays unchanged.
            String notificationCount = PreferenceUtility.getInstance(requireContext).getString("NOTIFICATIONCOUNT", "");
            if (StringsKt.equals(notificationCount, "", false)) {
                notificationCount = "0";
            }
            Intrinsics.checkNotNull(notificationCount);
            // Decrease the stored notification count, never below zero
            String updatedCount = String.valueOf(Integer.parseInt(notificationCount) > 1 ? Integer.parseInt(notificationCount) - 1 : 0);
            Context requireContext2 = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            PreferenceUtility.getInstance(requireContext2).putString("NOTIFICATIONCOUNT", updatedCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
