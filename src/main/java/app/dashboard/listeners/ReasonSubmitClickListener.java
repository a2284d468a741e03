/*
 * Validates the not-received reason form and submits it. A missing reason or an empty note shows
 * an error text. Otherwise the error is hidden, and the user id, order review id, note and reason
 * id are sent through AddOrderReviewNotReceiveWork, with HomeResultHandler storing the reply in
 * the view model.
 */
package app.dashboard.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.IoThenMainCoroutine;

import com.shop.ini.R;
import com.shop.ini.fragments.home.DashboardTestFragment;

import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ReasonSubmitClickListener implements View.OnClickListener {
    /**
     * Shared mutable holder whose element is the selected reason id; it is read at click time, so
     * a choice made after construction is seen.
     */
    public final Ref.ObjectRef selectedReasonId;
    public final TextView textView18;
    public final DashboardTestFragment fragment;
    public final AppCompatEditText noteInput;

    public ReasonSubmitClickListener(Ref.ObjectRef selectedReasonIdRef, TextView textView, DashboardTestFragment dashboardTestFragment, AppCompatEditText appCompatEditText) {
        this.selectedReasonId = selectedReasonIdRef;
        this.textView18 = textView;
        this.fragment = dashboardTestFragment;
        this.noteInput = appCompatEditText;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef reasonIdRef = this.selectedReasonId;
        TextView tvReasonErrorText = this.textView18;
        DashboardTestFragment fragment = this.fragment;
        AppCompatEditText noteInput = this.noteInput;
        int messageId;
        // Only the empty string counts as no selection; any other value, null included, goes on to
        // the note check.
        if ("".equals(reasonIdRef.element) && ((CharSequence) reasonIdRef.element).length() == 0) {
            tvReasonErrorText.setVisibility(View.VISIBLE);
            messageId = R.string.reason_for_non_received;
        } else {
            // Passes whenever the note text has at least one character, so a one-letter note is
            // accepted.
            if (String.valueOf(noteInput.getText()).length() != 0 || String.valueOf(noteInput.getText()).length() >= 2) {
                tvReasonErrorText.setVisibility(View.GONE);
                HashMap param = new HashMap<>();
                param.put("user_id", fragment.userId);
                param.put("ord_rev_id", fragment.orderNotRevId);
                param.put("note", String.valueOf(noteInput.getText()));
                param.put("evaluation_reason_id", reasonIdRef.element);
                param.toString();
                HomeViewModel viewModel = fragment.viewModel;
                // The work and the callback share the same view model, and the launched job is
                // kept in that view model's job field.
                AddOrderReviewNotReceiveWork work = new AddOrderReviewNotReceiveWork(viewModel, param);
                HomeResultHandler callback = new HomeResultHandler(viewModel);
                // Runs the request on the main dispatcher and passes the result to the callback.
                viewModel.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoThenMainCoroutine(callback, work, null));
                return;
            }
            tvReasonErrorText.setVisibility(View.VISIBLE);
            messageId = R.string.enter_note;
        }
        // Both error paths end here, showing the reason message or the note message chosen above.
        tvReasonErrorText.setText(fragment.getString(messageId));
    }
}
