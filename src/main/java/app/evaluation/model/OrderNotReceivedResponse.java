/*
 * Models the server's answer for an order that was not received: the order number, the reply
 * status and date, a success flag kept as text, the nested EvaluationReply, and the list of
 * EvaluationReasonItem choices. Fields are final with no setters, so Gson supplies every value and
 * a missing key leaves null. equals, hashCode and toString reach into the nested reply and the
 * list, so they depend on those classes' own versions of the same methods.
 */
package app.evaluation.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderNotReceivedResponse {

    @SerializedName("evaluation_reason")
    private final List<EvaluationReasonItem> evaluationReason = null;

    @SerializedName("order_no")
    private final String orderNo = null;

    @SerializedName("reply")
    private final EvaluationReply reply = null;

    @SerializedName("reply_date")
    private final String replyDate = null;

    @SerializedName("reply_status")
    private final String replyStatus = null;

    /**
     * Kept as a String, so callers compare text rather than a boolean.
     */
    @SerializedName("success")
    private final String success = null;

    public final List<EvaluationReasonItem> getEvaluationReason() {
        return this.evaluationReason;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final EvaluationReply getReply() {
        return this.reply;
    }

    public final String getReplyDate() {
        return this.replyDate;
    }

    public final String getReplyStatus() {
        return this.replyStatus;
    }

    public final String getSuccess() {
        return this.success;
    }

    @Override
    public String toString() {
        // The nested reply prints as Reply(...) and the list prints each item's own toString, so
        // the output grows with the number of reasons.
        StringBuilder sb = new StringBuilder("OrderNotReceivedResponse(orderNo=");
        sb.append(this.orderNo);
        sb.append(", replyStatus=");
        sb.append(this.replyStatus);
        sb.append(", success=");
        sb.append(this.success);
        sb.append(", reply=");
        sb.append(this.reply);
        sb.append(", evaluationReason=");
        sb.append(this.evaluationReason);
        sb.append(", replyDate=");
        return sb.append(this.replyDate).append(')').toString();
    }

    @Override
    public int hashCode() {
        // The field order here differs from the declaration order but matches equals. The hashes
        // of the nested reply and of the list feed in, so changing hashCode in EvaluationReply or
        // EvaluationReasonItem changes this result too. With every field null the result is 0.
        String str = this.orderNo;
        int i = 0;
        // With only orderNo set to "A" (hash 65), the value is multiplied by 31 five times to give
        // 1860894815; larger inputs wrap around in int arithmetic.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.replyStatus;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.success;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        EvaluationReply reply2 = this.reply;
        int hashCode4 = (hashCode3 + (reply2 == null ? 0 : reply2.hashCode())) * 31;
        List<EvaluationReasonItem> list = this.evaluationReason;
        int hashCode5 = (hashCode4 + (list == null ? 0 : list.hashCode())) * 31;
        String str4 = this.replyDate;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderNotReceivedResponse)) {
            return false;
        }
        OrderNotReceivedResponse orderNotReceivedResponse = (OrderNotReceivedResponse) obj;
        if (!Intrinsics.areEqual(this.orderNo, orderNotReceivedResponse.orderNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyStatus, orderNotReceivedResponse.replyStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.success, orderNotReceivedResponse.success)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reply, orderNotReceivedResponse.reply)) {
            return false;
        }
        // List equality goes element by element in order using EvaluationReasonItem.equals, so the
        // same reasons in another order make the responses unequal.
        if (!Intrinsics.areEqual(this.evaluationReason, orderNotReceivedResponse.evaluationReason)) {
            return false;
        }
        return Intrinsics.areEqual(this.replyDate, orderNotReceivedResponse.replyDate);
    }
}
