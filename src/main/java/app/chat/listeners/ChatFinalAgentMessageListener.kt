/*
 * Socket listener that reads the "message" string from the first event argument and hands it, with
 * the activity, to ChatAgentMessageTask run on the activity's UI thread.
 */
package app.chat.listeners

import com.shop.ini.chat.ChatDetailsActivityFinal
import io.socket.emitter.Emitter
import org.json.JSONObject

class ChatFinalAgentMessageListener(private val activity: ChatDetailsActivityFinal) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        try {
            val jsonObject = args[0] as JSONObject
            val message = jsonObject.getString("message")
            activity.runOnUiThread(ChatAgentMessageTask(message,activity))
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }
    }
}
