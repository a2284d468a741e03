/*
 * Submits a reason, an optional note and the fragment's user and order-review ids when the button
 * is tapped. The chosen reason lives in a shared ObjectRef whose element is read at click time, so
 * the latest choice is used. An empty reason shows an error in errorView and sends nothing;
 * otherwise the error is hidden and a coroutine is launched for the view model with
 * AddOrderReviewNotReceiveCoroutine as the work and ReviewSubmitForwardCallback as the callback.
 */
package app.notification;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.shop.ini.R;
import com.shop.ini.notification.AddsNotificationFragment;

import java.util.HashMap;

import app.util.IoThenMainCoroutine;
import common.coroutines.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Dispatchers;

public final class SubmitReasonClickListener implements View.OnClickListener {
    public final AppCompatEditText noteInput;
    public final TextView errorView;
    public final ObjectRef selectedReason;
    public final AddsNotificationFragment fragment;

    public SubmitReasonClickListener(ObjectRef objectRef, TextView textView, AddsNotificationFragment addsNotificationFragment, AppCompatEditText appCompatEditText) {
        this.selectedReason = objectRef;
        this.errorView = textView;
        this.fragment = addsNotificationFragment;
        this.noteInput = appCompatEditText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ObjectRef objectRef = this.selectedReason;
        TextView textView = this.errorView;
        AddsNotificationFragment addsNotificationFragment = this.fragment;
        AppCompatEditText appCompatEditText = this.noteInput;
        KProperty<Object>[] kPropertyArr = AddsNotificationFragment.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(objectRef, "$selectedReasonId");
        Intrinsics.checkNotNullParameter(addsNotificationFragment, "this$0");
        // Only an empty string blocks the request; any other value, null included, goes on to be
        // sent as evaluation_reason_id.
        if (Intrinsics.areEqual(objectRef.element, "") && ((CharSequence) objectRef.element).length() == 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(addsNotificationFragment.getString(R.string.reason_for_non_received));
        } else {
            textView.setVisibility(View.GONE);
            HashMap hashMap = new HashMap();
            hashMap.put("user_id", addsNotificationFragment.userId);
            hashMap.put("ord_rev_id", addsNotificationFragment.ordRevId);
            // String.valueOf turns a null text into the string "null"; an empty field is sent as
            // an empty note.
            hashMap.put("note", String.valueOf(appCompatEditText.getText()));
            hashMap.put("evaluation_reason_id", objectRef.element);
            hashMap.toString();
            NotificationViewModel viewModel = addsNotificationFragment.getViewModel();
            Intrinsics.checkNotNullParameter(hashMap, "mParam");
            AddOrderReviewNotReceiveCoroutine addOrderReviewNotReceiveCoroutine = new AddOrderReviewNotReceiveCoroutine(viewModel, hashMap, null);
            ReviewSubmitForwardCallback callback = new ReviewSubmitForwardCallback(viewModel);
            Intrinsics.checkNotNullParameter(addOrderReviewNotReceiveCoroutine, "work");
            Intrinsics.checkNotNullParameter(callback, "callback");
            // The scope runs on the main dispatcher; the launched job replaces the view model's
            // job reference, and each further tap launches another request.
            viewModel.job = CoroutineUtils.launch$default(CoroutineUtils.scopeOf(Dispatchers.getMain()), null, null, new IoThenMainCoroutine(callback, addOrderReviewNotReceiveCoroutine, null), 3, null);
        }
    }
}
