/*
 * Socket listener that takes the nested user_id.user_id string as the activity's userName and then
 * posts NewActivityShowMessagesTask to the UI thread; if either user_id level is missing, nothing
 * is set or posted.
 */
package app.chat.listeners

import com.shop.ini.chat.ChatDetailsActivityNew
import io.socket.emitter.Emitter
import org.json.JSONObject

class OnlineUserNewListener(private val activity: ChatDetailsActivityNew) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        try {
            val jsonObject = args[0] as JSONObject
            "check_online_user:".plus(jsonObject)
            jsonObject.getJSONObject("user_id").getString("user_id").also { userName ->
                activity.userName = userName

                activity.runOnUiThread(NewActivityShowMessagesTask(activity))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }
    }
}
