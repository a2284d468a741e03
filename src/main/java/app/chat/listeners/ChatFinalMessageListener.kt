/*
 * Socket listener that picks a message text and passes it, with a new ChatMessage and the
 * activity, to getNotiCountAsync inside a main-thread coroutine, awaiting its result there.
 */
package app.chat.listeners

import com.shop.ini.chat.ChatDetailsActivityFinal
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ChatFinalMessageListener(private val activity: ChatDetailsActivityFinal) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        try {
            val jsonObject = args[0] as JSONObject
            val message: String?
            if (activity.isArabic) {
                activity.isArabic = false
                message = "\u062a\u062d\u064a\u0629 \u0637\u064a\u0628\u0629 \u0645\u0646 \u0641\u0631\u064a\u0642 \u062f\u0639\u0645 \u062f\u064a\u0645\u0648 - \u0643\u064a\u0641 \u0646\u0633\u062a\u0637\u064a\u0639 \u0645\u0633\u0627\u0639\u062f\u062a\u0643 \u061f "
            } else {
                message = jsonObject.getString("message")
            }

            jsonObject.toString()

            val chatMessage = ChatMessage()
            CoroutineScope(Dispatchers.Main).launch {
                getNotiCountAsync(
                    chatMessage,
                    message,
                    activity
                ).await()

            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }
    }
}
