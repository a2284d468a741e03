/*
 * Socket listener that passes the whole event JSON, a new ChatMessage and the activity to
 * getNotiCountParamAsync in a main-thread coroutine, then plays the activity's sound.
 */
package app.chat.listeners

import com.shop.ini.chat.ChatDetailsActivityFinal
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ChatFinalSessionListener(private val activity: ChatDetailsActivityFinal) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        try {
            val jsonObject = args[0] as JSONObject
            jsonObject.toString()
            val chatMessage = ChatMessage()
            CoroutineScope(Dispatchers.Main).launch {
                getNotiCountParamAsync(chatMessage, activity, jsonObject).await()
            }
            // This runs as soon as launch returns, so the sound can play before the coroutine's
            // work finishes.
            activity.playSound()
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }
    }
}
