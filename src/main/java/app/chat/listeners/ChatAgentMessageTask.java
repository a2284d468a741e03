/*
 * Builds a chat entry for an incoming agent message and shows it in the activity's message list.
 * Because it touches views, it must run on the UI thread. The text comes from a shared holder, or
 * is wrapped into one, and the timestamp is rendered as "Today"/"Yesterday" plus the time or kept
 * in its full pattern. The list then gets a fresh layout manager and an adapter over the
 * activity's shared messages list.
 */
package app.chat.listeners;

import android.annotation.SuppressLint;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.adapters.ChatAdapter;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ChatAgentMessageTask implements Runnable {
    /**
     * The holder is read only when run executes, so a value placed in it after construction but
     * before run is the one shown.
     */
    public final ObjectRef<String> msgHolder;
    public final ChatDetailsActivityFinal chatActivity;

    public ChatAgentMessageTask(ObjectRef<String> msgHolder, ChatDetailsActivityFinal chatActivity) {
        this.msgHolder = msgHolder;
        this.chatActivity = chatActivity;
    }

    /** The agent's message text itself, as the socket listener has it. */
    public ChatAgentMessageTask(String message, ChatDetailsActivityFinal chatActivity) {
        // The plain text is wrapped in a new holder so that run reads it the same way for both
        // constructors.
        this.msgHolder = new ObjectRef<>();
        this.msgHolder.element = message;
        this.chatActivity = chatActivity;
    }

    @Override
    public void run() {
        try {
            String getMsg = msgHolder.element;
            ChatMessage chatMessage = new ChatMessage(0, (String) null, (String) null, (String) null, (String) null, 0, (String) null, (String) null, 255);
            chatMessage.setChatMsg(getMsg);
            chatMessage.setMsgType(ChatDetailsActivityFinal.typeAgent);
            // Formatting the current time and parsing it back drops seconds and milliseconds. The
            // parsed date is what the day check and the time label use.
            @SuppressLint("SimpleDateFormat") String dateText = (new SimpleDateFormat("EEE hh:mma MMM d, yyyy")).format(Calendar.getInstance().getTime());
            Date targetDate = (new SimpleDateFormat("EEE hh:mma MMM d, yyyy")).parse(dateText);
            Calendar targetCal = Calendar.getInstance();
            targetCal.setTime(targetDate);
            Calendar today = Calendar.getInstance();
            Calendar yesterday = Calendar.getInstance();
            // Calendar.add rolls across month and year boundaries, so the yesterday check also
            // works on the first day of a year.
            yesterday.add(Calendar.DATE, -1);
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mma");
            // Days are matched by year plus day-of-year. A message at 2:05 PM on the current day
            // becomes "Today 02:05PM". A date matching neither today nor yesterday keeps the full
            // "EEE hh:mma MMM d, yyyy" text.
            if (targetCal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && targetCal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                dateText = "Today " + timeFormat.format(targetDate);
            } else if (targetCal.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && targetCal.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
                dateText = "Yesterday " + timeFormat.format(targetDate);
            }

            chatMessage.setDateTime(String.valueOf(dateText));

            // Set the user name to the agent label
            String name = chatActivity.getResources().getString(R.string.agent);
            chatMessage.setUserName(name);

            // Add the message to the messages list and update the RecyclerView
            chatActivity.messages.add(chatMessage);
            ((RecyclerView) chatActivity.getCachedView(R.id.reyclerview_message_list)).setLayoutManager(new LinearLayoutManager(chatActivity, LinearLayoutManager.VERTICAL, false));
            ((RecyclerView) chatActivity.getCachedView(R.id.reyclerview_message_list)).setAdapter(new ChatAdapter(chatActivity, chatActivity.messages));
        } catch (ParseException e) {
            // run cannot declare ParseException, so the exception is rethrown unchanged through
            // the helper below. The throw keyword satisfies the compiler's flow check, because the
            // helper never returns normally.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
