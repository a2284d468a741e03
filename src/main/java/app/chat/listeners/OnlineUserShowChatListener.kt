/*
 * Socket listener that shows the chat list on a valid online-user event.
 */
package app.chat.listeners

import com.shop.ini.chat.ChatDetailsActivityFinal
import io.socket.emitter.Emitter
import org.json.JSONObject

class OnlineUserShowChatListener(private val activity: ChatDetailsActivityFinal) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        try {
            val jsonObject = args[0] as JSONObject
            "check_online_user:".plus(jsonObject)
            // This lookup gates the task: if the nested user_id.user_id string is missing,
            // getString throws and the task is never posted.
            jsonObject.getJSONObject("user_id").getString("user_id")
            activity.runOnUiThread(ChatActivityShowListTask(activity))

        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }
    }
}
