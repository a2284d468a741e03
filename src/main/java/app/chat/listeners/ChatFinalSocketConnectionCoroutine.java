/*
 * Coroutine body that fills the ChatMessage in agentHolder as an agent message carrying the text
 * in senderId, then adds it to the activity's messages unless that text equals
 * AppConfig.sessionToken. In first-launch mode a new value becomes the session token, raises
 * cartCount and notifies chatStore's listener. Otherwise all messages are saved to preferences and
 * cartCount resets to 0. Either way the list gets a new ChatAdapter, scrolls to the end and a
 * sound plays. The ObjectRef holders share their values with the code that created the coroutine.
 */
package app.chat.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChatAdapter;
import app.network.AppConfig;
import app.util.PreferenceUtility;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.shop.ini.chat.ChatDetailsActivityFinal$onSocketConnection$3$1", f = "ChatDetailsActivityFinal.kt", l = {}, m = "invokeSuspend")
public final class ChatFinalSocketConnectionCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final ObjectRef<ChatMessage> agentHolder;
    public final ObjectRef<String> senderId;
    public final ChatDetailsActivityFinal activity;

    @Override
    public Object invoke(Object o) {
        // invoke makes a new instance bound to the given continuation and runs its body at once;
        // the body never suspends, so Unit is returned straight away.
        ChatFinalSocketConnectionCoroutine coroutine =
                new ChatFinalSocketConnectionCoroutine(agentHolder, senderId, activity, (Continuation) o);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The senderId value serves as the message body and, below, both as the repeat check and
        // as the new session token.
        agentHolder.element.setChatMsg(senderId.element);
        agentHolder.element.msgType = ChatDetailsActivityFinal.typeAgent;
        agentHolder.element.setDateTime(String.valueOf(activity.formatTimestamp()));
        agentHolder.element.setUserName(activity.getResources().getString(R.string.agent));
        agentHolder.element.setImg("");
        // Logged-in users get the stored USER_ID preference, or an empty string if it is unset;
        // anyone else gets "guest", which is the value ChatFinalOlderChatClickListener filters on.
        if (StringsKt.equals(activity.isLoggedInValue, "true", false)) {
            agentHolder.element.setUserId(
                    String.valueOf(PreferenceUtility.getInstance(activity).getString("USER_ID", "")));
        } else {
            agentHolder.element.setUserId("guest");
        }
        agentHolder.element.setDateForHistoryDel(activity.sumDateDigits());

        // A value equal to the current session token is not added, so the same value arriving
        // twice is listed once.
        if (!Intrinsics.areEqual(AppConfig.sessionToken, senderId.element)) {
            activity.messages.add(agentHolder.element);
        }

        // In first-launch mode the token update, counter increment, listener call and local save
        // all happen only for a new value; a repeat skips them all.
        if (AppConfig.isFirstLaunch) {
            if (!Intrinsics.areEqual(AppConfig.sessionToken, senderId.element)) {
                AppConfig.companion.setSessionToken(senderId.element);
                AppConfig.cartCount++;
                MessageListenerHolder.MessageListener listener = ChatDetailsActivityFinal.chatStore.listener;
                if (listener != null) {
                    listener.onMessages(activity.messages);
                }
                activity.getViewModel().saveChatToLocal(agentHolder.element);
            }
        } else {
            // Outside first-launch mode the whole list is saved and the counter reset, and the
            // agent message is saved locally even when the token check kept it off the list.
            PreferenceUtility.getInstance(activity).setChatDetails(activity.messages);
            AppConfig.cartCount = 0;
            activity.getViewModel().saveChatToLocal(agentHolder.element);
        }
        // A fresh layout manager and adapter are set on each call, so the list always reflects the
        // full current messages.
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        manager.setStackFromEnd(true);
        ((RecyclerView) activity.findCachedView(R.id.reyclerview_message_list)).setLayoutManager(manager);
        ((RecyclerView) activity.findCachedView(R.id.reyclerview_message_list))
                .setAdapter(new ChatAdapter(activity, activity.messages));
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findCachedView(R.id.reyclerview_message_list)).getAdapter();
        if (adapter != null) {
            adapter.notifyItemInserted(activity.messages.size() - 1);
        }
        ((RecyclerView) activity.findCachedView(R.id.reyclerview_message_list)).scrollToPosition(activity.messages.size() - 1);
        activity.playSound();
        return Unit.INSTANCE;
    }

    public ChatFinalSocketConnectionCoroutine(ObjectRef<ChatMessage> agentHolder, ObjectRef<String> senderId,
                                              ChatDetailsActivityFinal activity,
                                              Continuation<? super ChatFinalSocketConnectionCoroutine> continuation) {
        // Arity 1 matches Function1: invoke takes just the continuation.
        super(1, (Continuation) continuation);
        this.agentHolder = agentHolder;
        this.senderId = senderId;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Each copy shares the same holders and activity, so every run writes into the same
        // ChatMessage object.
        return (Continuation<Unit>) (Continuation) new ChatFinalSocketConnectionCoroutine(
                agentHolder, senderId, activity, (Continuation) continuation);
    }
}
