/*
 * Send button handler for ChatDetailsActivityNew. It trims the text box, and for non-empty text
 * builds an outgoing ChatMessage, appends it to the activity's message list, clears the box, saves
 * the whole list through PreferenceUtility and refreshes the list view. Only then does it emit a
 * "new message" event carrying the text and the activity's userName as selected_user_id, creating
 * the static socket first if none exists. Because the local echo comes first, the message is shown
 * even if sending fails.
 */
package app.chat.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityNew;

import org.json.JSONObject;

import app.util.PreferenceUtility;
import support.util.ViewUtils;

public final class NewActivitySendMessageClick implements View.OnClickListener {

    public final ChatDetailsActivityNew activity;

    public NewActivitySendMessageClick(ChatDetailsActivityNew chatDetailsActivityNew) {
        this.activity = chatDetailsActivityNew;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            ChatDetailsActivityNew chatDetailsActivityNew = this.activity;
            ChatDetailsActivityNew.Companion companion = ChatDetailsActivityNew.Companion;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivityNew, "this$0");
            // Trimming means input such as "  hi " is sent as "hi", and input of only spaces
            // becomes empty and is dropped by the check below.
            String message = kotlin.text.StringsKt.trim((CharSequence) ((EditText) chatDetailsActivityNew.getCachedView(R.id.etComment)).getText().toString()).toString();
            if (!TextUtils.isEmpty(message) && message != null) {
                ChatMessage chatMessage = new ChatMessage(0, null, null, null, null, 0, null, null, 255);
                chatMessage.setChatMsg(message);
                chatMessage.msgType = ChatDetailsActivityNew.STATE_TWO;
                chatMessage.setDateTime(String.valueOf(chatDetailsActivityNew.formatMessageTime()));
                String string = chatDetailsActivityNew.getResources().getString(R.string.you);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "this@ChatDetailsActivity…s.getString(R.string.you)");
                chatMessage.setUserName(string);
                // The message is added before the save below, so the persisted list includes it.
                chatDetailsActivityNew.messages.add(chatMessage);
                ((EditText) chatDetailsActivityNew.getCachedView(R.id.etComment)).setText("");
                ViewUtils.setLinearLayoutManager(1, false, (RecyclerView) chatDetailsActivityNew.getCachedView(R.id.reyclerview_message_list));
                // Saves the full message list, not just the new entry, on every send.
                PreferenceUtility.getInstance(chatDetailsActivityNew).setChatDetails(chatDetailsActivityNew.messages);
                RecyclerView.Adapter adapter = ((RecyclerView) chatDetailsActivityNew.getCachedView(R.id.reyclerview_message_list)).getAdapter();
                // With no adapter set, the list and the saved copy still change but nothing is
                // redrawn.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("message", message);
                    jSONObject.put("selected_user_id", chatDetailsActivityNew.userName);
                    jSONObject.toString();
                    ChatDetailsActivityNew.socketConnected = false;
                    // A socket is created only when the static field is null; an existing socket
                    // is reused as it is.
                    if (ChatDetailsActivityNew.socket == null) {
                        ChatDetailsActivityNew.socket = chatDetailsActivityNew.createSocket();
                    }
                    chatDetailsActivityNew.sendEvent(jSONObject, "new message");
                } catch (Exception e) {
                    e.printStackTrace();
                    e.toString();
                }
            }
        } catch (Throwable th) {
            // Anything thrown outside the inner try, such as from a view lookup or the save, is
            // rethrown unchanged.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without having to declare it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
