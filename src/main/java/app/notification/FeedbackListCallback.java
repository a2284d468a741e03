package app.notification;

import androidx.lifecycle.Observer;

import com.shop.ini.R;
import com.shop.ini.notification.AddsNotificationFragment;

import app.evaluation.model.EvaluationReasonItem;
import app.evaluation.model.OrderNotReceivedResponse;
import app.evaluation.model.EvaluationReply;
import app.util.AppUtils;

/**
 * Fills the fragment's not-received reasons and their labels (label 0 is the prompt, label i + 1
 * is reason i, in the locale's language) and opens the not-received dialog; with reply status "1"
 * the dialog gets the reply's note and chosen reason. Only success "1" is handled.
 */
public final class FeedbackListCallback implements Observer {
    public final AddsNotificationFragment fragment;

    public FeedbackListCallback(AddsNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        OrderNotReceivedResponse response = (OrderNotReceivedResponse) obj;
        if (response == null || !"1".equals(response.getSuccess())) {
            return;
        }
        fragment.reasons.clear();
        fragment.reasonNames.clear();
        fragment.reasonNames.add(fragment.getString(R.string.choose_reason_not_receive));
        if (response.getEvaluationReason() != null) {
            boolean arabic = AppUtils.helpers.isArabicLocale(fragment.requireActivity());
            for (EvaluationReasonItem reason : response.getEvaluationReason()) {
                fragment.reasons.add(reason);
                fragment.reasonNames.add(String.valueOf(arabic ? reason.getReasonAr() : reason.getReasonEn()));
            }
        }
        String note = "";
        String selectId = "";
        EvaluationReply reply = response.getReply();
        if ("1".equals(response.getReplyStatus()) && reply != null) {
            note = String.valueOf(reply.getNote());
            selectId = String.valueOf(reply.getEvaluationReasonSelectId());
        }
        fragment.showNotReceivedDialog(String.valueOf(response.getOrderNo()), String.valueOf(response.getReplyStatus()),
                note, String.valueOf(response.getReplyDate()), selectId);
    }
}
