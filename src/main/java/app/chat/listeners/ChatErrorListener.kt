package app.chat.listeners

import com.shop.ini.chat.ChatDetailsActivity2
import io.socket.emitter.Emitter
import org.json.JSONObject

class ChatErrorListener(private val activity: ChatDetailsActivity2) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        try {
            val jsonObject = args[0] as JSONObject
            val message = jsonObject.getString("message")
            // The server message goes to AgentMessageRunnable on the UI thread. A missing message key is
            // caught below.
            activity.runOnUiThread(AgentMessageRunnable(message,activity))
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }
    }
}
