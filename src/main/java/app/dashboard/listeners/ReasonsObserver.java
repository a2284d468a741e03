/*
 * Handles an order-not-received response. On success it rebuilds the fragment's reason list and
 * the matching display labels, opens the report dialog when the reply status is "0", and lowers
 * the stored notification count by one. Any failure in that work is printed and swallowed, so the
 * two lists can be left partly filled.
 */
package app.dashboard.listeners;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import android.content.Context;

import com.shop.ini.R;
import com.shop.ini.fragments.home.DashboardTestFragment;

import java.util.List;

import app.evaluation.model.EvaluationReasonItem;
import app.evaluation.model.OrderNotReceivedResponse;
import app.evaluation.model.EvaluationReply;
import app.util.AppUtils;
import app.util.PreferenceUtility;

public final class ReasonsObserver implements Observer {
    public final DashboardTestFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        String reasonLabel;
        DashboardTestFragment dashboardTestFragment = this.fragment;
        DashboardTestFragment.Companion companion = DashboardTestFragment.Companion;
        // Default used when the stored notification count is empty.
        String count = "0";
        Intrinsics.checkNotNullParameter(dashboardTestFragment, "this$0");
        OrderNotReceivedResponse orderNotReceivedResponse = (OrderNotReceivedResponse) obj;
        // Only a success value of "1" is handled; any other response leaves the lists, the dialog
        // and the count untouched.
        if (Intrinsics.areEqual(orderNotReceivedResponse.getSuccess(), "1")) {
            // Both lists are cleared first, so a repeated response replaces their contents instead
            // of adding to them.
            dashboardTestFragment.reasons.clear();
            dashboardTestFragment.reasonLabels.clear();
            try {
                dashboardTestFragment.reasons.addAll(orderNotReceivedResponse.getEvaluationReason());
                List<String> reasonLabels = dashboardTestFragment.reasonLabels;
                String chooseReason = dashboardTestFragment.getString(R.string.choose_reason_not_receive);
                Intrinsics.checkNotNullExpressionValue(chooseReason, "getString(R.string.choose_reason_not_receive)");
                // The prompt string goes in first, so there is one more label than reasons and
                // label i + 1 describes reason i; three reasons give four labels, with the prompt
                // at index 0.
                reasonLabels.add(chooseReason);
                int size = orderNotReceivedResponse.getEvaluationReason().size();
                int decremented = 0;
                for (int i = 0; i < size; i++) {
                    List<String> labels;
                    // The locale is checked for each reason: English takes reasonEn and Arabic
                    // takes reasonAr. A null item or null label throws and ends the loop.
                    if (!AppUtils.helpers.isArabicLocale(dashboardTestFragment.requireActivity())) {
                        labels = dashboardTestFragment.reasonLabels;
                        EvaluationReasonItem evaluationReasonItem = orderNotReceivedResponse.getEvaluationReason().get(i);
                        Intrinsics.checkNotNull(evaluationReasonItem);
                        reasonLabel = evaluationReasonItem.getReasonEn();
                    } else {
                        labels = dashboardTestFragment.reasonLabels;
                        EvaluationReasonItem evaluationReasonItem2 = orderNotReceivedResponse.getEvaluationReason().get(i);
                        Intrinsics.checkNotNull(evaluationReasonItem2);
                        reasonLabel = evaluationReasonItem2.getReasonAr();
                    }
                    Intrinsics.checkNotNull(reasonLabel);
                    labels.add(reasonLabel);
                }
                String note;
                String selectId;
                // The note and the selected reason id are taken from the reply only when the reply
                // status is "1"; otherwise both are empty strings.
                if (Intrinsics.areEqual(orderNotReceivedResponse.getReplyStatus(), "1")) {
                    EvaluationReply reply = orderNotReceivedResponse.getReply();
                    Intrinsics.checkNotNull(reply);
                    note = String.valueOf(reply.getNote());
                    selectId = String.valueOf(orderNotReceivedResponse.getReply().getEvaluationReasonSelectId());
                } else {
                    note = "";
                    selectId = "";
                }
                // The dialog opens only for status "0", so the note and selected id it receives
                // are the empty strings set above.
                if (Intrinsics.areEqual(orderNotReceivedResponse.getReplyStatus(), "0")) {
                    dashboardTestFragment.showOrderNotReceivedDialog(String.valueOf(orderNotReceivedResponse.getOrderNo()), orderNotReceivedResponse.getReplyStatus().toString(), note, String.valueOf(orderNotReceivedResponse.getReplyDate()), selectId);
                }
                Context context = dashboardTestFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The count follows the same rule as the other reply handlers: empty reads as "0",
                // values above 1 drop by one and anything else becomes 0, so "5" gives 4.
                String str = PreferenceUtility.getInstance(context).getString("NOTIFICATIONCOUNT", "");
                if (!StringsKt.equals(str, "", false)) {
                    count = str;
                }
                Intrinsics.checkNotNull(count);
                if (Integer.parseInt(count) > 1) {
                    decremented = Integer.parseInt(count) - 1;
                }
                String.valueOf(decremented);
                Context context2 = dashboardTestFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                PreferenceUtility.getInstance(context2).putString("NOTIFICATIONCOUNT", String.valueOf(decremented));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ReasonsObserver(DashboardTestFragment dashboardTestFragment) {
        this.fragment = dashboardTestFragment;
    }
}
