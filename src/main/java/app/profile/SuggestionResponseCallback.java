/*
 * Observer for the suggestion submit reply. It dismisses the progress dialog first, then, when
 * success is exactly "1", closes the suggestion screen and toasts the message or message_ar text
 * chosen by isLanguageRtl. A failure reply produces no feedback, and parse errors are printed and
 * swallowed. A null dialogHelper throws UninitializedPropertyAccessException instead of handling
 * the reply.
 */
package app.profile;

import app.util.AppUtils;
import app.util.FileUtils;
import app.util.ProgressDialogHelper;

import com.shop.ini.myProfile.SuggestionActivity;

import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class SuggestionResponseCallback implements Observer {
    public final SuggestionActivity activity;

    public SuggestionResponseCallback(SuggestionActivity suggestionActivity) {
        this.activity = suggestionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SuggestionActivity suggestionActivity = this.activity;
        JsonElement apiResponse = (JsonObject) obj;
        KProperty<Object>[] kPropertyArr = SuggestionActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(suggestionActivity, "this$0");
        ProgressDialogHelper progressDialogHelper = suggestionActivity.dialogHelper;
        if (progressDialogHelper != null) {
            // Dismissing before parsing means the dialog goes away even if the reply cannot be
            // read.
            progressDialogHelper.dismiss();
            try {
                JSONObject json = new JSONObject(apiResponse.toString());
                AppUtils.AppHelpers appUtils = AppUtils.helpers;
                if (StringsKt.equals(appUtils.getStringOrEmpty(json, "success"), "1", false)) {
                    SuggestionActivity suggestionActivity2 = this.activity;
                    // Only a successful reply closes the screen. After a failure the form stays
                    // open with its input, so the user can submit again.
                    suggestionActivity2.finish();
                    FileUtils.showToast(suggestionActivity2, String.valueOf(appUtils.getStringOrEmpty(json, suggestionActivity2.isLanguageRtl ? "message_ar" : "message")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The field name viewDialog is reported in the exception, and the throw null below is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewDialog");
            throw null;
        }
    }
}
