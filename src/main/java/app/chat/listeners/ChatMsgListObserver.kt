/*
 * Observer that, while AppConfig.isLoggedIn is false, replaces the activity's pendingMessages with
 * the observed message list and updates the older-chat button; an empty list then sets isLoggedIn
 * to true.
 */
package app.chat.listeners

import androidx.lifecycle.Observer
import com.shop.ini.chat.ChatDetailsActivityFinal
import app.chat.listeners.ChatMessage as ChatMsgPojo
import app.network.AppConfig

class ChatMsgListObserver(private val activity: ChatDetailsActivityFinal) : Observer<Any?> {

    override fun onChanged(response: Any?) {
        val value =  response as List<ChatMsgPojo>
        if (!AppConfig.isLoggedIn) {
            activity.pendingMessages.clear()
            activity.pendingMessages = value as ArrayList<ChatMsgPojo>
            activity.updateOlderChatButton(true)
        }

        if (value.size == 0)
            AppConfig.isLoggedIn = true
    }
}
