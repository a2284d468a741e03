/*
 * Runnable that turns getMsg into a chat entry with the agent label, STATE_ONE type and the
 * activity's formatted time, adds it to the activity's message list, saves the whole list through
 * PreferenceUtility, then clears the input box and rebuilds the message list view.
 */
package app.chat.listeners

import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ChatListAdapter
import app.util.PreferenceUtility
import com.shop.ini.R
import com.shop.ini.chat.ChatDetailsActivityNew

internal class AddMessageTask(var getMsg: String, var chatActivity: ChatDetailsActivityNew) :
    Runnable {
    override fun run() {
        val m = ChatMessage()
        m.setChatMsg(getMsg)
        m.setMsgType(ChatDetailsActivityNew.STATE_ONE)
        m.setDateTime(chatActivity.formatMessageTime().toString())
        val string: String = chatActivity.resources.getString(R.string.agent)
        m.setUserName(string)
        chatActivity.getMessages().add(m)
        // Runs after the add, so the saved list already holds the new message.
        PreferenceUtility.getInstance(chatActivity)
            .setChatDetails(chatActivity.getMessages())

        chatActivity.findViewById<EditText>(R.id.etComment).setText("")
        chatActivity.findViewById<RecyclerView>(R.id.reyclerview_message_list)
            .setLayoutManager(LinearLayoutManager(chatActivity, LinearLayoutManager.VERTICAL, false));
        // A fresh adapter over the same list is set on each run, so the view shows every message
        // in that list.
        chatActivity.findViewById<RecyclerView>(R.id.reyclerview_message_list)
            .setAdapter(ChatListAdapter(chatActivity, chatActivity.getMessages()));
        (chatActivity.findViewById<RecyclerView>(R.id.reyclerview_message_list).getAdapter() as ChatListAdapter)
            .notifyDataSetChanged()
    }
}
