/*
 * Socket listener that reads the "message" string from the first event argument and posts an
 * AddMessageTask for it to the activity's UI thread; a missing key is caught and printed.
 */
package app.chat.listeners

import com.shop.ini.chat.ChatDetailsActivityNew
import io.socket.emitter.Emitter
import org.json.JSONObject

class ChatMessageListener(private val activity: ChatDetailsActivityNew) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        try {
            val jsonObject = args[0] as JSONObject
            val message = jsonObject.getString("message")
            jsonObject.toString()
            activity.runOnUiThread(AddMessageTask(message, activity))
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }
    }
}
