/*
 * Sends the text typed in ChatDetailsActivity2's comment box. Trimmed, non-empty text becomes a
 * ChatMessage marked as the user's own. It is appended to the activity's list, saved through
 * PreferenceUtility and shown by rebinding the RecyclerView. Only after that is it emitted over
 * the shared socket as a "new message" event carrying the text and the selected support chat id.
 * Because display and storage come first, a failed emit still leaves the message on screen and in
 * the saved history.
 */
package app.chat.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChatAdapter;
import app.util.PreferenceUtility;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivity2;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SendMessageClickListener implements View.OnClickListener {
    public final ChatDetailsActivity2 activity;

    public SendMessageClickListener(ChatDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            ChatDetailsActivity2 this0 = this.activity;
            ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
            Intrinsics.checkNotNullParameter(this0, "this$0");
            // Trimming comes first, so whitespace-only input such as "   " becomes empty and is
            // dropped with no message and no emit.
            String message = StringsKt.trim((CharSequence) ((EditText) this0.findCachedView(R.id.etComment)).getText().toString()).toString();
            if (!TextUtils.isEmpty(message) && message != null) {
                ChatMessage chatMessage = new ChatMessage(0, null, null, null, null, 0, null, null, 255);
                chatMessage.setChatMsg(message);
                // STATE_ACTIVE marks the user's own message, while AgentMessageRunnable uses
                // STATE_IDLE for agent text.
                chatMessage.msgType = ChatDetailsActivity2.STATE_ACTIVE;
                chatMessage.setDateTime(String.valueOf(this0.formatMessageTime()));
                String userName = this0.getResources().getString(R.string.you);
                Intrinsics.checkNotNullExpressionValue(userName, "this@ChatDetailsActivity…s.getString(R.string.you)");
                chatMessage.setUserName(userName);
                this0.messages.add(chatMessage);
                ((EditText) this0.findCachedView(R.id.etComment)).setText("");
                ((RecyclerView) this0.findCachedView(R.id.reyclerview_message_list)).setLayoutManager(new LinearLayoutManager(this0, LinearLayoutManager.VERTICAL, false));
                PreferenceUtility.getInstance(this0).setChatDetails(this0.messages);
                ((RecyclerView) this0.findCachedView(R.id.reyclerview_message_list)).setAdapter(new ChatAdapter(this0, this0.messages));
                try {
                    JSONObject payload = new JSONObject();
                    payload.put("message", message);
                    payload.put("selected_user_id", this0.supportChatId);
                    payload.toString();
                    // connectionEnabled is reset on every send attempt, even one whose emit then
                    // fails.
                    ChatDetailsActivity2.connectionEnabled = false;
                    // The static socket is created on the first send that finds none, and later
                    // sends reuse it.
                    if (ChatDetailsActivity2.socket == null) {
                        ChatDetailsActivity2.socket = this0.createSocket();
                    }
                    this0.emitEvent(payload, "new message");
                } catch (Exception e) {
                    // Errors from building the JSON or emitting are printed and swallowed, and the
                    // message stays shown and stored.
                    e.printStackTrace();
                    e.toString();
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown outside the inner try, for example by a view lookup, propagates
            // unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
