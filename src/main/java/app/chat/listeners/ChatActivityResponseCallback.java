/*
 * Observer for a JSON reply in ChatDetailsActivityFinal. It always hides the progress wheel first;
 * a null reply stops there. When the reply's success field is 1 it stores the edcoded_data string
 * as the activity's userIdValue and then calls connectUser.
 */
package app.chat.listeners;

import android.view.View;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatActivityResponseCallback implements androidx.lifecycle.Observer {
    public final ChatDetailsActivityFinal activity;

    @Override
    public final void onChanged(Object data) {
        try {
            // Any type other than JsonObject throws ClassCastException, which the catch below
            // does not handle.
            com.google.gson.JsonElement result = (com.google.gson.JsonObject) data;
            ((ProgressWheel) activity.findCachedView(R.id.progress_wheel)).setVisibility(View.GONE);
            if (result != null) {
                // The Gson object is turned into text and parsed again with org.json so optInt and
                // getString can be used.
                JSONObject jObj = new JSONObject(result.toString());
                // optInt gives 0 when success is missing or not a number, so such replies are
                // ignored rather than failing.
                if (jObj.optInt("success") == 1) {
                    // getString throws JSONException if edcoded_data is missing; the value is set
                    // before connectUser is called.
                    activity.userIdValue = jObj.getString("edcoded_data");
                    activity.connectUser();
                }
            }
        } catch (JSONException e) {
            // The JSONException leaves onChanged unchanged and unwrapped, even though the method
            // declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    public ChatActivityResponseCallback(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
