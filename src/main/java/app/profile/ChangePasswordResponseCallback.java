/*
 * Observer for the password-change reply posted to the view model's updateStatus. It hides the
 * progress bar, and when the JSON field success is exactly "1" it relaunches LandingActivity with
 * the profile menu label as its redirection extra. After that check it toasts the reply's data or
 * data_ar text, whichever matches the activity's isRtlLayout flag, whether or not the change
 * succeeded. Errors while reading fields are printed and swallowed. A JSONException from building
 * the JSONObject is rethrown unchecked through sneakyThrow.
 */
package app.profile;

import android.content.Intent;
import android.widget.ProgressBar;

import app.util.AppUtils;
import app.util.FileUtils;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.myProfile.ChangePasswordActivity;

import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import android.view.View;

public final class ChangePasswordResponseCallback implements Observer {
    public final ChangePasswordActivity activity;

    public ChangePasswordResponseCallback(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            ChangePasswordActivity changePasswordActivity = this.activity;
            // Anything other than a JsonObject fails this cast, and the resulting exception
            // escapes through the outer catch.
            JsonElement apiResponse = (JsonObject) obj;
            KProperty<Object>[] kPropertyArr = ChangePasswordActivity.delegatedProperties;
            Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");
            ProgressBar progressBar = (ProgressBar) changePasswordActivity.findCachedViewById(R.id.pbPwd);
            // The bar is hidden before any parsing, so it stops spinning even when the reply is
            // malformed.
            progressBar.setVisibility(View.GONE);
            JSONObject json = new JSONObject(apiResponse.toString());
            try {
                AppUtils.AppHelpers appUtils = AppUtils.helpers;
                // The final false is ignoreCase, so only the exact string "1" counts as success. A
                // missing field yields an empty string and is treated as failure.
                if (StringsKt.equals(appUtils.getStringOrEmpty(json, "success"), "1", false)) {
                    String string = changePasswordActivity.getString(R.string.menu_profile);
                    Intrinsics.checkNotNullParameter(changePasswordActivity, "context");
                    Intent intent = new Intent(changePasswordActivity, LandingActivity.class);
                    intent.putExtra(changePasswordActivity.getString(R.string.redirection), string);
                    // order_rev_id is passed as an empty string on this route.
                    intent.putExtra(changePasswordActivity.getString(R.string.order_rev_id), "");
                    // If LandingActivity is already in the task, CLEAR_TOP removes the activities
                    // above it, including this screen, and delivers the intent to that existing
                    // instance. NEW_TASK allows the start from any context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    changePasswordActivity.startActivity(intent);
                }
                // This is outside the success check, so a failure reply's data text is also shown.
                // The _ar field is used when isRtlLayout is true.
                FileUtils.showToast(changePasswordActivity, String.valueOf(appUtils.getStringOrEmpty(json, changePasswordActivity.isRtlLayout ? "data_ar" : "data")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
