/*
 * LiveData observer for a Gson JSON response. It hides the progress wheel, and when the body has
 * success equal to 1 it stores the edcoded_data string as the activity's userId and then opens the
 * chat socket. userId is assigned before connectChatSocket is called, and nothing is connected
 * when success is not 1.
 */
package app.chat.listeners;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivity2;

import org.json.JSONObject;
import android.view.View;

public final class Activity2EncodedDataCallback implements androidx.lifecycle.Observer {

    public final ChatDetailsActivity2 activity;

    public Activity2EncodedDataCallback(ChatDetailsActivity2 chatDetailsActivity2) {
        this.activity = chatDetailsActivity2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        try {
            ChatDetailsActivity2 chatDetailsActivity2 = this.activity;
            // The cast throws ClassCastException if the LiveData carries another type; a null
            // value passes the cast and is handled below.
            com.google.gson.JsonElement response = (com.google.gson.JsonObject) o;
            ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivity2, "this$0");
            ((ProgressWheel) chatDetailsActivity2.findCachedView(R.id.progress_wheel)).setVisibility(View.GONE);
            if (response != null) {
                // Turns the Gson tree into text and reparses it with org.json. Malformed text
                // raises JSONException, which sneakyThrow rethrows unchecked.
                JSONObject jSONObject = new JSONObject(response.toString());
                // optInt returns 0 when success is absent or not numeric, so a missing flag counts
                // as failure. A numeric string is coerced, so {"success":"1"} still gives 1.
                if (jSONObject.optInt("success") == 1) {
                    // getString throws JSONException if edcoded_data is absent even though success
                    // is 1.
                    String string = jSONObject.getString("edcoded_data");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "jObj.getString(\"edcoded_data\")");
                    chatDetailsActivity2.userId = string;
                    chatDetailsActivity2.connectChatSocket();
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. from JSON parsing) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
