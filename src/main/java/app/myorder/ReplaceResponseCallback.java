/*
 * Handles the server reply to a replacement request. It closes the progress dialog and parses the
 * JSON. Only when success is "1" does it show the localized message in a dialog whose OK button
 * leads home through ReplaceHomeClickListener. Any other reply closes the dialog and shows
 * nothing.
 */
package app.myorder;

import com.shop.ini.R;
import com.shop.ini.myorder.ReplaceActivity;
import androidx.lifecycle.Observer;
import app.util.AppUtils;
import app.util.ProgressDialogHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * Checks replacement submit result
 */
public final class ReplaceResponseCallback implements Observer {

    public final ReplaceActivity activity;

    public ReplaceResponseCallback(ReplaceActivity replaceActivity) {
        this.activity = replaceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            ReplaceActivity activity = this.activity;
            JsonElement response = (JsonObject) obj;
            KProperty<Object>[] properties = ReplaceActivity.propertyRefs;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // viewDialog must be set before a reply arrives; when it is null, the code below
            // raises the uninitialized-property error instead.
            ProgressDialogHelper progressDialogHelper = activity.viewDialog;
            if (progressDialogHelper != null) {
                progressDialogHelper.dismiss();
                JSONObject json = new JSONObject(response.toString());
                // The comparison is case-sensitive, so only the exact text "1" counts.
                if (StringsKt.equals(AppUtils.helpers.getStringOrEmpty(json, "success"), "1", false)) {
                    String message = String.valueOf(AppUtils.helpers.getStringOrEmpty(json, activity.isArabic ? "msg_ar" : "msg"));
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, 0);
                    dialogBuilder.setMessage(message);
                    dialogBuilder.setPositiveButton(activity.getString(R.string.ok), new ReplaceHomeClickListener(activity));
                    dialogBuilder.show();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewDialog");
            throw null;
        } catch (Throwable thrown) {
            // Checked errors, such as a JSONException from parsing, leave through rethrow without
            // a throws clause.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions on without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is not checked at run time, so the original exception is
        // thrown as it is.
        throw (T) thrown;
    }
}
