/*
 * Validates a cancellation request and, when it passes, starts it as a coroutine. A reason must be
 * chosen, meaning selectedReasonId holds a non-empty string, and the note must not be empty. Each
 * failure writes its own message into reasonErrorView and stops. On success, CancelOrderCoroutine
 * is paired with a ReturnResultHandler for the same view model, both are handed to
 * IoThenMainCoroutine, and the launched job is kept in viewModel.job.
 */
package app.myorder;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.IoThenMainCoroutine;
import com.shop.ini.R;
import com.shop.ini.myorder.MyOrderActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.reflect.KProperty;

/**
 * Submits order cancellation reason
 */
public final class ReasonSubmitClickListener implements View.OnClickListener {

    /**
     * Raw holder whose element is read as a String; "" means no reason is chosen.
     */
    public final ObjectRef selectedReasonId;
    public final TextView reasonErrorView;
    public final MyOrderActivity activity;
    public final AppCompatEditText noteEditText;
    /**
     * Passed unchanged as the first argument of CancelOrderCoroutine.
     */
    public final String PreselectedReasonId;

    public ReasonSubmitClickListener(ObjectRef selectedReasonId, TextView reasonErrorView, MyOrderActivity activity, AppCompatEditText noteEditText, String preselectedReasonId) {
        this.selectedReasonId = selectedReasonId;
        this.reasonErrorView = reasonErrorView;
        this.activity = activity;
        this.noteEditText = noteEditText;
        this.PreselectedReasonId = preselectedReasonId;
    }

    @Override
    public final void onClick(View view) {
        ObjectRef selectedReasonId = this.selectedReasonId;
        TextView reasonErrorView = this.reasonErrorView;
        MyOrderActivity activity = this.activity;
        AppCompatEditText noteEdit = noteEditText;
        String PreselectedReasonId = this.PreselectedReasonId;
        KProperty<Object>[] properties = MyOrderActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(selectedReasonId, "$selectedReasonId");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(PreselectedReasonId, "$PreselectedReasonId");
        // Both tests pass only for a non-empty element, so "" falls to the else branch and shows
        // the choose-reason message.
        if (!Intrinsics.areEqual(selectedReasonId.element, "") || (((CharSequence) selectedReasonId.element).length() == 0 ? 1 : 0) == 0) {
            Editable text = noteEdit.getText();
            Intrinsics.checkNotNull(text);
            // The three nested checks all hold only when the note is empty. Any note of one or
            // more characters, such as "a", goes on to the request.
            if (text.toString().length() == 0) {
                Editable text2 = noteEdit.getText();
                Intrinsics.checkNotNull(text2);
                if (Intrinsics.areEqual(text2.toString(), "")) {
                    Editable text3 = noteEdit.getText();
                    Intrinsics.checkNotNull(text3);
                    if (text3.length() < 2) {
                        reasonErrorView.setVisibility(View.VISIBLE);
                        reasonErrorView.setText(activity.getString(R.string.enter_note));
                        return;
                    }
                }
            }
            // Clears an error left by an earlier failed click.
            reasonErrorView.setVisibility(View.GONE);
            String reasonId = (String) selectedReasonId.element;
            Editable text4 = noteEdit.getText();
            Intrinsics.checkNotNull(text4);
            String note = text4.toString();
            MyOrderViewModel viewModel = activity.getViewModel();
            String userId = activity.userId;
            // Each check throws before any work starts if its value is null, userId included.
            Intrinsics.checkNotNullParameter(PreselectedReasonId, "orderId");
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(reasonId, "evaluationReasonId");
            Intrinsics.checkNotNullParameter(note, "note");
            CancelOrderCoroutine work = new CancelOrderCoroutine(viewModel, PreselectedReasonId, userId, reasonId, note, null);
            ReturnResultHandler callback = new ReturnResultHandler(viewModel);
            Intrinsics.checkNotNullParameter(work, "work");
            Intrinsics.checkNotNullParameter(callback, "callback");
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
            // Launches on a fresh Main-dispatcher scope with default start, so the job is
            // scheduled at once. Each valid click starts a new job and replaces the reference in
            // viewModel.job.
            viewModel.job = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new IoThenMainCoroutine(callback, work, null));
        } else {
            reasonErrorView.setVisibility(View.VISIBLE);
            reasonErrorView.setText(activity.getString(R.string.choose_reason_for_cancel));
        }
    }
}
