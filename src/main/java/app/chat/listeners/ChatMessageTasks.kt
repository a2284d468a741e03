package app.chat.listeners

import com.shop.ini.chat.ChatDetailsActivityFinal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * The agent's text message of a "new message" event, shown in the chat on the main thread
 * (ChatFinalSocketConnectionCoroutine fills chatMessage, adds it to the list and stores it).
 */
fun getNotiCountAsync(chatMessage: ChatMessage, message: String?, activity: ChatDetailsActivityFinal): Deferred<Any?> =
    CoroutineScope(Dispatchers.Main).async {
        val holder = Ref.ObjectRef<ChatMessage>()
        holder.element = chatMessage
        val text = Ref.ObjectRef<String>()
        text.element = message
        ChatFinalSocketConnectionCoroutine(holder, text, activity, null).invoke(null)
    }

/**
 * The picture an agent sent ("file_send_byadmin", its "filename" in data), shown in the chat on
 * the main thread (ChatSendCoroutine fills chatMessage, adds it to the list and stores it).
 */
fun getNotiCountParamAsync(chatMessage: ChatMessage, activity: ChatDetailsActivityFinal, data: JSONObject): Deferred<Any?> =
    CoroutineScope(Dispatchers.Main).async {
        val holder = Ref.ObjectRef<ChatMessage>()
        holder.element = chatMessage
        ChatSendCoroutine(holder, activity, data, null).invoke(null)
    }
