/*
 * Adds an incoming agent message to the activity's chat on the UI thread. It builds a ChatMessage
 * stamped with the activity's formatted current time and the localized agent label, appends it to
 * the activity's message list and saves the whole list through PreferenceUtility. It then clears
 * the input box and rebinds the message RecyclerView with a fresh layout manager and adapter. The
 * text arrives either already wrapped in a Kotlin ObjectRef or as a plain String that the second
 * constructor wraps, so run always reads it from the same holder.
 */
package app.chat.listeners;

import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChatAdapter;
import app.util.PreferenceUtility;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivity2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class AgentMessageRunnable implements Runnable {
    public final ObjectRef msg;
    public final ChatDetailsActivity2 activity;

    public AgentMessageRunnable(ObjectRef msg, ChatDetailsActivity2 activity) {
        this.msg = msg;
        this.activity = activity;
    }

    /** The agent's message text itself, as the socket listener has it. */
    public AgentMessageRunnable(String message, ChatDetailsActivity2 activity) {
        ObjectRef<String> holder = new ObjectRef<>();
        holder.element = message;
        this.msg = holder;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            ObjectRef getMsg = this.msg;
            ChatDetailsActivity2 this0 = this.activity;
            ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
            Intrinsics.checkNotNullParameter(getMsg, "$getMsg");
            Intrinsics.checkNotNullParameter(this0, "this$0");
            ChatMessage chatMessage = new ChatMessage(0, null, null, null, null, 0, null, null, 255);
            chatMessage.setChatMsg((String) getMsg.element);
            // Agent messages are tagged STATE_IDLE, while the user's own messages in
            // SendMessageClickListener use STATE_ACTIVE.
            chatMessage.msgType = ChatDetailsActivity2.STATE_IDLE;
            chatMessage.setDateTime(String.valueOf(this0.formatMessageTime()));
            String str = this0.getResources().getString(R.string.agent);
            Intrinsics.checkNotNullExpressionValue(str, "this@ChatDetailsActivity…getString(R.string.agent)");
            chatMessage.setUserName(str);
            this0.messages.add(chatMessage);
            PreferenceUtility.getInstance(this0).setChatDetails(this0.messages);
            ((EditText) this0.findCachedView(R.id.etComment)).setText("");
            ((RecyclerView) this0.findCachedView(R.id.reyclerview_message_list)).setLayoutManager(new LinearLayoutManager(this0, LinearLayoutManager.VERTICAL, false));
            ((RecyclerView) this0.findCachedView(R.id.reyclerview_message_list)).setAdapter(new ChatAdapter(this0, this0.messages));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable is thrown as is;
        // the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
