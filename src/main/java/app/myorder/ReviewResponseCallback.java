/*
 * Reports the result of submitting a review. It closes the progress dialog and shows the server's
 * localized message on success or a try-again message otherwise. It then closes the screen either
 * way.
 */
package app.myorder;

import android.widget.Toast;

import app.util.AppUtils;
import app.util.FileUtils;
import com.shop.ini.R;
import com.shop.ini.myorder.ReviewTakerActivity;
import androidx.lifecycle.Observer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * Shows the result of submitting a review and closes the screen
 */
public final class ReviewResponseCallback implements Observer {

    public final ReviewTakerActivity activity;

    public ReviewResponseCallback(ReviewTakerActivity reviewTakerActivity) {
        this.activity = reviewTakerActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            ReviewTakerActivity activity = this.activity;
            JsonElement response = (JsonObject) obj;
            KProperty<Object>[] properties = ReviewTakerActivity.propertyRefs;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            response.toString();
            // Dismissed before parsing, so the dialog is gone whatever the reply holds.
            activity.getViewDialog().dismiss();
            JSONObject json = new JSONObject(response.toString());
            // Only the exact text "1" counts as success.
            if (StringsKt.equals(AppUtils.helpers.getStringOrEmpty(json, "success"), "1", false)) {
                // The activity's isArabic flag chooses between message_ar and message.
                FileUtils.showToast(activity, String.valueOf(AppUtils.helpers.getStringOrEmpty(json, activity.isArabic ? "message_ar" : "message")));
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
            }
            // Reached after either toast, but not when parsing throws. In that case rethrow passes
            // the error on and the screen stays open.
            activity.finish();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions on without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
