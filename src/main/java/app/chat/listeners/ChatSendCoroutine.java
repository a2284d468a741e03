/*
 * Suspend block that completes a shared chat message from JSON data and shows it in the final chat
 * screen's list. invoke and create each build a fresh copy over the same holder, activity and
 * JSON; invoke runs the body at once. The body stamps the message with the agent type, the current
 * time, an image path from the JSON filename and a sender id. It then adds the message to the list
 * and stores it according to AppConfig flags. Finally it rebinds the list view and scrolls to the
 * newest entry.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityFinal;

import org.json.JSONObject;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.shop.ini.chat.ChatDetailsActivityFinal$onSocketConnection$4$1", f = "ChatDetailsActivityFinal.kt", l = {}, m = "invokeSuspend")
public final class ChatSendCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

    // Shared box whose element is the message being completed. The body writes through it, so the
    // caller sees the filled-in message.
    public final kotlin.jvm.internal.Ref.ObjectRef<ChatMessage> holder;
    public final JSONObject $jsonData;
    public final ChatDetailsActivityFinal activity;
    public ChatSendCoroutine(kotlin.jvm.internal.Ref.ObjectRef<ChatMessage> $holder, ChatDetailsActivityFinal chatDetailsActivityFinal, JSONObject $jsonData, kotlin.coroutines.Continuation<? super ChatSendCoroutine> continuation) {
        // Arity 1: the single argument is the completion continuation.
        super(1, (kotlin.coroutines.Continuation) (Object) continuation);
        this.holder = $holder;
        this.activity = chatDetailsActivityFinal;
        this.$jsonData = $jsonData;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final kotlin.coroutines.Continuation<Unit> create(
            @org.jetbrains.annotations.Nullable
            kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>)
                (kotlin.coroutines.Continuation) (Object) new ChatSendCoroutine(holder,
                        activity,
                        $jsonData,
                        (kotlin.coroutines.Continuation) (Object) completion);
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public Object invoke(java.lang.Object o) {
        // Runs the body on the calling thread with Unit as the prior result and returns Unit
        // without suspending.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o;
        ChatSendCoroutine coroutine = new ChatSendCoroutine(holder, activity, $jsonData, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(
            @org.jetbrains.annotations.NotNull
            java.lang.Object $result) {
        try {
            // Rethrows if the resumed value carries a failure, so a failed start never touches the
            // message.
            kotlin.ResultKt.throwOnFailure($result);
            this.holder.element.setChatMsg("");
            ChatMessage message = this.holder.element;
            java.util.Objects.requireNonNull(ChatDetailsActivityFinal.companion);
            // msgType is written straight to the field. The setters below reject null, so every
            // string value set here must be non-null.
            message.msgType = ChatDetailsActivityFinal.typeAgent;
            this.holder.element.setDateTime(String.valueOf(this.activity.formatTimestamp()));
            java.lang.String it = this.activity.getResources().getString(
                    com.shop.ini.R.string.agent);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "this@ChatDetailsActivity\u2026getString(R.string.agent)");
            this.holder.element.setUserName(it);
            // The image reference is a fixed remote path followed by the filename. getString
            // throws if filename is absent, and that exception leaves the method unchecked through
            // rethrow.
            this.holder.element.setImg(new StringBuilder("https://chat-cdn.example/chat_data/").append(
                    this.$jsonData.getString("filename")).toString());
            // Case-sensitive match against "true". A logged-in user's stored USER_ID, or "" when
            // none is stored, becomes the sender id; anyone else is recorded as guest.
            if (kotlin.text.StringsKt.equals(this.activity.isLoggedInValue,
                    "true", false)) {
                this.holder.element.setUserId(
                        java.lang.String.valueOf(app.util.PreferenceUtility.getInstance(this.activity).getString("USER_ID",
                                "")));
            } else {
                this.holder.element.setUserId("guest");
            }
            this.holder.element.setDateForHistoryDel(this.activity.sumDateDigits());
            app.network.AppConfig.Companion companion = app.network.AppConfig.companion;
            // The message is added only when its image path differs from AppConfig.fcmToken, which
            // holds the last path stored below. While isFirstLaunch is set, a second run with the
            // same filename adds nothing.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(app.network.AppConfig.fcmToken,
                    (java.lang.Object) this.holder.element.img)) {
                this.activity.messages.add(this.holder.element);
            }
            // When isFirstLaunch is set and the path is new, four things happen: the path is
            // remembered, cartCount grows by one, the registered MessageListener (if any) receives
            // the whole list, and the message is saved locally. Otherwise the whole list goes to
            // preferences, cartCount resets to 0, and the message is saved locally even if it was
            // not added above.
            if (app.network.AppConfig.isFirstLaunch) {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(app.network.AppConfig.fcmToken,
                        (java.lang.Object) this.holder.element.img)) {
                    java.lang.String it2 = this.holder.element.img;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "<set-?>");
                    app.network.AppConfig.fcmToken = it2;
                    app.network.AppConfig.cartCount++;
                    MessageListenerHolder store = ChatDetailsActivityFinal.chatStore;
                    java.util.ArrayList msgPojoList = this.activity.messages;
                    java.util.Objects.requireNonNull(store);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msgPojoList, "msgPojoList");
                    MessageListenerHolder.MessageListener listener = store.listener;
                    if (listener != null) {
                        listener.onMessages(msgPojoList);
                    }
                    this.activity.getViewModel().saveChatToLocal(this.holder.element);
                }
            } else {
                app.util.PreferenceUtility.getInstance(this.activity).setChatDetails(this.activity.messages);
                app.network.AppConfig.cartCount = 0;
                this.activity.getViewModel().saveChatToLocal(this.holder.element);
            }
            // Vertical (orientation 1), non-reversed layout with stackFromEnd set, so the list
            // fills from the bottom.
            androidx.recyclerview.widget.LinearLayoutManager layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(
                    this.activity, 1,
                    false);
            layoutManager.setStackFromEnd(true);
            ((androidx.recyclerview.widget.RecyclerView) this.activity.findCachedView(
                    com.shop.ini.R.id.reyclerview_message_list)).setLayoutManager(layoutManager);
            ((androidx.recyclerview.widget.RecyclerView) this.activity.findCachedView(
                    com.shop.ini.R.id.reyclerview_message_list)).setAdapter(new app.adapters.ChatAdapter(this.activity,
                    this.activity.messages));
            // A fresh adapter over the full list is attached on every run. The last position is
            // then announced as inserted and scrolled to, so the newest message is in view.
            androidx.recyclerview.widget.RecyclerView.Adapter adapter = ((androidx.recyclerview.widget.RecyclerView) this.activity.findCachedView(
                    com.shop.ini.R.id.reyclerview_message_list)).getAdapter();
            if (adapter != null) {
                adapter.notifyItemInserted(this.activity.messages.size() - 1);
            }
            ((androidx.recyclerview.widget.RecyclerView) this.activity.findCachedView(
                    com.shop.ini.R.id.reyclerview_message_list)).scrollToPosition(this.activity.messages.size() - 1);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
