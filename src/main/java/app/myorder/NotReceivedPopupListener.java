/*
 * Dialog button handler that opens the order-not-received popup: it builds a fresh Dialog in the
 * activity's loadingDialog slot, sizes and centers it, and wires its views. A spinner lists the
 * activity's orderIds, and the approve button and close controls get their own listeners. The
 * close button and icon read loadingDialog, as does the cancel reply observer, so the new dialog
 * must be stored there before they run.
 */
package app.myorder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.AppUtils;

import com.shop.ini.R;
import com.shop.ini.myorder.MyOrderActivity;

import org.json.JSONArray;

import kotlin.jvm.internal.Ref;
import android.view.View;

public final class NotReceivedPopupListener implements DialogInterface.OnClickListener {
    public final MyOrderActivity activity;
    public final String orderNo;
    public final String reason;

    public NotReceivedPopupListener(MyOrderActivity activity, String orderNo, String reason) {
        this.activity = activity;
        this.orderNo = orderNo;
        this.reason = reason;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // String.valueOf turns a null reason into the text "null" instead of failing.
        String reasonText = String.valueOf(reason);
        // Each click builds a new dialog and stores it here, where the dismiss listeners and the
        // cancel reply observer look it up.
        activity.loadingDialog = new Dialog(activity);
        activity.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.loadingDialog.setCancelable(false);
        activity.loadingDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        activity.loadingDialog.setContentView(R.layout.add_order_not_received_popup);
        Dialog dialog2 = activity.loadingDialog;
        Window dialogWindow = dialog2.getWindow();
        // Starting from the window's current attributes means only height, width and gravity are
        // overridden below.
        layoutParams.copyFrom(dialogWindow != null ? dialogWindow.getAttributes() : null);
        double d = activity.getResources().getDisplayMetrics().heightPixels;
        // Example: a 2000 px tall screen gives a 1160 px dialog; the cast truncates toward zero.
        layoutParams.height = (int) (d * 0.58);
        double d2 = activity.getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px wide screen gives 972 px.
        layoutParams.width = (int) (d2 * 0.9);
        // Gravity.CENTER
        layoutParams.gravity = 17;
        Window window = activity.loadingDialog.getWindow();
        if (window != null) {
            window.setAttributes(layoutParams);
        }
        Window window2 = activity.loadingDialog.getWindow();
        if (window2 != null) {
            // Color 0 is fully transparent, so the layout's own background replaces the default
            // dialog frame.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        ImageView ivClose = (AppCompatImageView) activity.loadingDialog.findViewById(R.id.ivClose);
        Button appCompatButton = (AppCompatButton) activity.loadingDialog.findViewById(R.id.btn_close);
        Button btn_approve = (AppCompatButton) activity.loadingDialog.findViewById(R.id.btn_approve);
        AppCompatEditText et_addNote = (AppCompatEditText) activity.loadingDialog.findViewById(R.id.et_addNote);
        Spinner sp_select_reason = (Spinner) activity.loadingDialog.findViewById(R.id.sp_select_reason);
        LinearLayout ll_note = (LinearLayout) activity.loadingDialog.findViewById(R.id.ll_note);
        LinearLayout llBtn = (LinearLayout) activity.loadingDialog.findViewById(R.id.llBtn);
        TextView tvEvaluationDate = (TextView) activity.loadingDialog.findViewById(R.id.tvEvaluationDate);
        TextView tvOrderNo = (TextView) activity.loadingDialog.findViewById(R.id.tvOrderNo);
        TextView error_layout = (TextView) activity.loadingDialog.findViewById(R.id.tvErrorMessage);
        TextView apply_tv = (AppCompatTextView) activity.loadingDialog.findViewById(R.id.apply_tv);
        LinearLayout llReplyDate = (LinearLayout) activity.loadingDialog.findViewById(R.id.llReplyDate);
        ll_note.setVisibility(View.VISIBLE);
        llBtn.setVisibility(View.VISIBLE);
        // Flag 0 is HtmlCompat's legacy mode, so markup in the string resource is rendered.
        apply_tv.setText(androidx.core.text.HtmlCompat.fromHtml(activity.getString(R.string.what_reason_for_canceling_order), 0));
        // One holder instance goes to both the spinner listener and the approve handler, so
        // whatever the spinner stores is what submit sees; objectRef2 goes only to the spinner
        // listener.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = "";
        Ref.ObjectRef objectRef2 = new Ref.ObjectRef();
        objectRef2.element = "";
        new JSONArray();
        AppUtils.AppHelpers companion = AppUtils.helpers;
        companion.isArabicLocale(activity);
        sp_select_reason.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, activity.orderIds));
        sp_select_reason.setOnItemSelectedListener(new AttributeItemSelectedListener(objectRef, activity, objectRef2, error_layout));
        tvOrderNo.setText(orderNo);
        // The two literals are equal, so this branch is taken: approve and close buttons show, the
        // close icon and reply-date row stay hidden.
        if ("0".equals("0")) {
            btn_approve.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
            appCompatButton.setVisibility(View.VISIBLE);
            llReplyDate.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
            appCompatButton.setVisibility(View.VISIBLE);
            llReplyDate.setVisibility(View.VISIBLE);
            btn_approve.setVisibility(View.GONE);
            tvEvaluationDate.setText(companion.formatDate(""));
        }
        et_addNote.setText("");
        // The approve handler gets the shared holder, error label, note field and the reason text
        // captured above.
        btn_approve.setOnClickListener(new ReasonSubmitClickListener(objectRef, error_layout, activity, et_addNote, reasonText));
        ivClose.setOnClickListener(new CancelDialogClickListener(activity));
        appCompatButton.setOnClickListener(new DismissDialogListener(activity));
        // From here the back key can cancel the dialog; outside taps stay disabled by the earlier
        // setting.
        activity.loadingDialog.setCancelable(true);
        activity.loadingDialog.show();
    }
}
