/*
 * Sends the text typed on the final chat screen. The trimmed input becomes a user ChatMessage
 * appended to the activity's shared messages list, and the field is cleared. The list is then
 * saved to preferences and scrolled to the new item. Finally the text is emitted over the app's
 * socket and stored through the view model.
 */
package app.chat.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.application.MyApplication;
import com.shop.ini.chat.ChatDetailsActivityFinal;

import app.util.PreferenceUtility;
import kotlin.text.StringsKt;
import org.json.JSONObject;

public final class ChatSendClickListener implements View.OnClickListener {
    public final ChatDetailsActivityFinal activity;

    public ChatSendClickListener(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ChatDetailsActivityFinal activity = this.activity;
        // Trimming first means input made only of spaces or newlines counts as empty, so nothing
        // is added or sent.
        String message = StringsKt.trim(((EditText) activity.getCachedView(R.id.etComment)).getText().toString()).toString();
        if (!TextUtils.isEmpty(message) && message != null) {
            ChatMessage chatMessage = new ChatMessage(0, (String) null, (String) null, (String) null, (String) null, 0, (String) null, (String) null, 255);
            chatMessage.setChatMsg(message);
            chatMessage.setMsgType(ChatDetailsActivityFinal.typeUser);
            chatMessage.setDateTime(String.valueOf(activity.formatTimestamp()));
            String name = activity.getResources().getString(R.string.you);
            chatMessage.setUserName(name);
            chatMessage.setMsgSeenStatus("");
            String userId;
            // isLoggedInValue is compared to "true" case-sensitively. Any other value, including
            // null, sends under the id "guest".
            if (StringsKt.equals(activity.isLoggedInValue, "true", false)) {
                userId = String.valueOf(PreferenceUtility.getInstance(activity).getString("USER_ID", ""));
            } else {
                userId = "guest";
            }
            chatMessage.setUserId(userId);
            chatMessage.setDateForHistoryDel(activity.sumDateDigits());
            // The message is appended before the adapter is notified, so index size minus one
            // points at this entry; for a list that was empty, that index is 0.
            activity.messages.add(chatMessage);
            ((EditText) activity.getCachedView(R.id.etComment)).setText("");
            LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            // stackFromEnd keeps the newest messages anchored at the bottom of the list.
            manager.setStackFromEnd(true);
            ((RecyclerView) activity.getCachedView(R.id.reyclerview_message_list)).setLayoutManager(manager);
            // History is saved after appending, so preferences include this message even if the
            // socket send below throws.
            PreferenceUtility.getInstance(activity).setChatDetails(activity.messages);
            RecyclerView.Adapter adapter = ((RecyclerView) activity.getCachedView(R.id.reyclerview_message_list)).getAdapter();
            // With no adapter attached, the insert notice is skipped. The item still appears once
            // an adapter is set over the same list.
            if (adapter != null) {
                adapter.notifyItemInserted(activity.messages.size() - 1);
            }
            ((RecyclerView) activity.getCachedView(R.id.reyclerview_message_list)).scrollToPosition(activity.messages.size() - 1);
            try {
                // Send the message to the selected user over the socket
                JSONObject object = new JSONObject();
                object.put("message", message);
                // The recipient id is read from the static selectedUserId on the activity class.
                object.put("selected_user_id", ChatDetailsActivityFinal.selectedUserId);
                object.toString();
                MyApplication application = activity.myApplication;
                // With no application reference the emit is skipped silently. The message is still
                // shown, saved to preferences and saved locally.
                if (application != null) {
                    application.emit("new message", object);
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.toString();
            }
            // The local save runs after the socket attempt whether or not it succeeded, because
            // send errors are caught above.
            activity.getViewModel().saveChatToLocal(chatMessage);
        }
    }
}
