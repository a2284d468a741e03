/*
 * Handles the server reply to a submitted order review. The Gson object is parsed again as an
 * org.json JSONObject, the message in the current language is shown as an alert, and the popup
 * finishes.
 */
package app.landing;

import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.ini.landing.AddReviewNotiPopup;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class ReviewSubmitCallback implements Observer {
    public final AddReviewNotiPopup popup;
    public ReviewSubmitCallback(AddReviewNotiPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onChanged(Object obj) {
        JsonElement apiResponse = (JsonObject) obj;
        AddReviewNotiPopup this$0 = popup;
        KProperty<Object>[] kPropertyArr = AddReviewNotiPopup.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        JSONObject responseObj;
        try {
            // A JSONException is rethrown through sneakyThrow, so it leaves onChanged without
            // being caught by the handler below.
            responseObj = new JSONObject(apiResponse.toString());
        } catch (JSONException e) {
            // rethrown unchanged, without wrapping
            throw sneakyThrow(e);
        }
        try {
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            boolean isArabic = appHelpers.isArabicLocale(this$0);
            // the message is shown in either case, only the language decides which one
            String resp = StringsKt.equals(appHelpers.getStringOrEmpty(responseObj, "success"), "1", false)
                    ? isArabic ? appHelpers.getStringOrEmpty(responseObj, "message_ar") : appHelpers.getStringOrEmpty(responseObj, "message")
                    : isArabic ? appHelpers.getStringOrEmpty(responseObj, "message_ar") : appHelpers.getStringOrEmpty(responseObj, "message");
            // String.valueOf guards against a null message; finish follows the alert immediately
            // on both success and failure.
            this$0.showAlert(String.valueOf(resp));
            this$0.finish();
        } catch (Exception e) {
            // A failure while reading or showing the message is only logged, and finish is then
            // skipped, so the popup stays open.
            e.printStackTrace();
        }
    }

    /**
     * Casting to the caller-inferred type parameter lets a checked exception leave without a
     * throws clause. The method always throws; the RuntimeException return type only lets callers
     * write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
