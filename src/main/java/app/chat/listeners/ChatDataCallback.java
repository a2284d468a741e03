/*
 * LiveData observer that starts the final chat screen's connection from a JSON reply. Every change
 * hides the progress wheel. Only when the body is non-null and its success field equals 1 does it
 * copy edcoded_data into the activity's userIdValue and call connectUser, so connectUser sees the
 * fresh value.
 */
package app.chat.listeners;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;
import android.view.View;

public final class ChatDataCallback implements androidx.lifecycle.Observer<com.google.gson.JsonObject> {

    public final ChatDetailsActivityFinal activity;

    public ChatDataCallback(ChatDetailsActivityFinal $activity) {
        super();
        this.activity = $activity;
    }

    @Override
    public final void onChanged(com.google.gson.JsonObject response) {
        try {
            ChatDetailsActivityFinal activity = this.activity;
            com.google.gson.JsonElement jsonResponse = response;
            ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            ((com.pnikosis.materialishprogress.ProgressWheel) activity.findCachedView(
                    R.id.progress_wheel)).setVisibility(View.GONE);
            if (jsonResponse != null) {
                org.json.JSONObject jObj = new org.json.JSONObject(jsonResponse.toString());
                // optInt gives 0 for a missing or non-numeric success field, so such a reply is
                // ignored. getString below throws if edcoded_data is absent, and that error leaves
                // unchecked through rethrow.
                if (jObj.optInt("success") == 1) {
                    java.lang.String string = jObj.getString("edcoded_data");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "jObj.getString(\"edcoded_data\")");
                    activity.userIdValue = string;
                    activity.connectUser();
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
