/*
 * Models a review of one order as deserialized by Gson: scalar reply fields, a list of
 * ReviewQuestionItem and a nested ReviewReply that in turn holds RatingsItem entries. Fields are
 * final and set to null in the constructor; Gson assigns them reflectively afterwards, so each
 * getter returns null for any key absent from the JSON. Equality, hashing and toString cover all
 * six fields and reach into the nested types through their own equals, hashCode and toString.
 */
package app.model.account.feedback;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderReviewModel
{
    private final @SerializedName("order_no") String orderNo;
    private final @SerializedName("reply") ReviewReply reply;
    private final @SerializedName("reply_date") String replyDate;
    private final @SerializedName("reply_status") String replyStatus;
    private final @SerializedName("review_question") List<ReviewQuestionItem>
            reviewQuestion;
    private final @SerializedName("success") String success;

    public OrderReviewModel()
    {
        this.reviewQuestion = null;
        this.replyStatus = null;
        this.orderNo = null;
        this.replyDate = null;
        this.success = null;
        this.reply = null;
    }

    public final String getOrderNo()
    {
        return this.orderNo;
    }

    public final ReviewReply getReply()
    {
        return this.reply;
    }

    public final String getReplyDate()
    {
        return this.replyDate;
    }

    public final String getReplyStatus()
    {
        return this.replyStatus;
    }

    public final List<ReviewQuestionItem> getReviewQuestion()
    {
        return this.reviewQuestion;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the question
     * lists compare element by element through ReviewQuestionItem.equals and reply through
     * ReviewReply.equals.
     */
    @Override
    public boolean equals(final Object other)
    {
        return this == other
                || other instanceof OrderReviewModel
                        && Intrinsics.areEqual(
                                reviewQuestion, ((OrderReviewModel)other).reviewQuestion)
                        && Intrinsics.areEqual(replyStatus, ((OrderReviewModel)other).replyStatus)
                        && Intrinsics.areEqual(orderNo, ((OrderReviewModel)other).orderNo)
                        && Intrinsics.areEqual(replyDate, ((OrderReviewModel)other).replyDate)
                        && Intrinsics.areEqual(success, ((OrderReviewModel)other).success)
                        && Intrinsics.areEqual(reply, ((OrderReviewModel)other).reply);
    }

    public final String getSuccess()
    {
        return this.success;
    }

    /**
     * Folds the six field hashes in the same order as equals with multiplier 31, null counting as
     * 0; for example, with only success set to "1" the result is 49*31 + 0 = 1519.
     */
    @Override
    public int hashCode()
    {
        return (((((reviewQuestion == null ? 0 : reviewQuestion.hashCode()) * 31
                + (replyStatus == null ? 0 : replyStatus.hashCode())) * 31
                + (orderNo == null ? 0 : orderNo.hashCode())) * 31
                + (replyDate == null ? 0 : replyDate.hashCode())) * 31
                + (success == null ? 0 : success.hashCode())) * 31
                + (reply == null ? 0 : reply.hashCode());
    }

    @Override
    public String toString()
    {
        return new StringBuilder("OrderReviewModel(reviewQuestion=")
                .append(reviewQuestion)
                .append(", replyStatus=")
                .append(replyStatus)
                .append(", orderNo=")
                .append(orderNo)
                .append(", replyDate=")
                .append(replyDate)
                .append(", success=")
                .append(success)
                .append(", reply=")
                .append(reply)
                .append(')')
                .toString();
    }
}
