/*
 * LiveData observer for a Gson JSON response. It hides the progress wheel, and when the body has
 * success equal to 1 it stores the edcoded_data string as the activity's userIdText and then calls
 * addUser. userIdText is assigned before addUser runs, and addUser is not called when success is
 * not 1.
 */
package app.chat.listeners;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityNew;

import org.json.JSONObject;
import android.view.View;

public final class NewActivityEncodedDataCallback implements androidx.lifecycle.Observer {

    public final ChatDetailsActivityNew activity;

    public NewActivityEncodedDataCallback(ChatDetailsActivityNew chatDetailsActivityNew) {
        this.activity = chatDetailsActivityNew;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        try {
            ChatDetailsActivityNew chatDetailsActivityNew = this.activity;
            // The cast throws ClassCastException for a non-JsonObject value; null passes the cast
            // and is skipped below.
            com.google.gson.JsonElement response = (com.google.gson.JsonObject) o;
            ChatDetailsActivityNew.Companion companion = ChatDetailsActivityNew.Companion;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivityNew, "this$0");
            ((ProgressWheel) chatDetailsActivityNew.getCachedView(R.id.progress_wheel)).setVisibility(View.GONE);
            if (response != null) {
                // Turns the Gson tree into text and reparses it with org.json; a JSONException
                // from malformed text is rethrown unchecked by sneakyThrow.
                JSONObject jSONObject = new JSONObject(response.toString());
                // optInt gives 0 for a missing or non-numeric success, so that counts as failure.
                // A numeric string such as "1" is coerced and passes.
                if (jSONObject.optInt("success") == 1) {
                    // getString throws JSONException if edcoded_data is absent even when success
                    // is 1.
                    String string = jSONObject.getString("edcoded_data");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "jObj.getString(\"edcoded_data\")");
                    chatDetailsActivityNew.userIdText = string;
                    chatDetailsActivityNew.addUser();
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
