/*
 * Socket listener that reads user_id nested inside the event's user_id object, stores it in the
 * static ChatDetailsActivityFinal.selectedUserId, and then runs ChatFinalResetTask on the UI
 * thread; parse failures are caught and printed.
 */
package app.chat.listeners

import com.shop.ini.chat.ChatDetailsActivityFinal
import io.socket.emitter.Emitter
import org.json.JSONObject

class OnlineUserFinalListener(private val activity: ChatDetailsActivityFinal) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        try {
            val jsonObject = args[0] as JSONObject
            "check_online_user:".plus(jsonObject)
            jsonObject.getJSONObject("user_id").getString("user_id").also { userId ->
                ChatDetailsActivityFinal.selectedUserId = userId
                activity.runOnUiThread(ChatFinalResetTask(activity))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }
    }
}
