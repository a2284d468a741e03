/*
 * Observer for a review-related reply on the review list screen. When the JSON success field is
 * exactly "1", it toasts the message text (or message_ar when isRtlLayout is set), resets the
 * paging counter and reloads the reviews. Any other reply is ignored without feedback. A
 * JSONException from parsing is rethrown unchecked through sneakyThrow.
 */
package app.profile;

import app.util.AppUtils;
import app.util.FileUtils;

import com.shop.ini.myProfile.MyReviewListActivity;

import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class MyReviewResponseCallback implements Observer {
    public final MyReviewListActivity activity;

    public MyReviewResponseCallback(MyReviewListActivity myReviewListActivity) {
        this.activity = myReviewListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            MyReviewListActivity myReviewListActivity = this.activity;
            JsonElement apiResponse = (JsonObject) obj;
            KProperty<Object>[] kPropertyArr = MyReviewListActivity.delegatedProperties;
            Intrinsics.checkNotNullParameter(myReviewListActivity, "this$0");
            JSONObject json = new JSONObject(apiResponse.toString());
            apiResponse.toString();
            AppUtils.AppHelpers appUtils = AppUtils.helpers;
            // A missing success field reads as an empty string, so it takes the silent path.
            if (StringsKt.equals(appUtils.getStringOrEmpty(json, "success"), "1", false)) {
                FileUtils.showToast(myReviewListActivity, String.valueOf(appUtils.getStringOrEmpty(json, !myReviewListActivity.isRtlLayout ? "message" : "message_ar")));
                // Page goes back to 0 before loadReviews, so the next scroll-triggered load, which
                // increments page before requesting, asks for page 1 again.
                myReviewListActivity.page = 0;
                myReviewListActivity.loadReviews();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged. The declared return type only
        // exists so callers can write throw.
        throw (T) thrown;
    }
}
