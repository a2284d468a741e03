/*
 * Socket listener that reads the nested user_id.user_id string, saves it as the activity's
 * supportChatId and then posts ShowChatViewRunnable to the UI thread, so the runnable runs after
 * the id is set.
 */
package app.chat.listeners

import com.shop.ini.chat.ChatDetailsActivity2
import io.socket.emitter.Emitter
import org.json.JSONObject

class OnlineUserListener(private val activity: ChatDetailsActivity2) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        try {
            val jsonObject = args[0] as JSONObject
            "check_online_user:".plus(jsonObject)
            jsonObject.getJSONObject("user_id").getString("user_id").also { userId ->
                activity.supportChatId = userId
                activity.runOnUiThread(ShowChatViewRunnable(activity))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }
    }
}
