/*
 * Holds at most one MessageListener, and setListener replaces any earlier one and rejects null.
 * ChatSendCoroutine passes the full message list to the listener when one is present and skips the
 * call when none is set.
 */
package app.chat.listeners;

public final class MessageListenerHolder {

    @org.jetbrains.annotations.Nullable()
    public app.chat.listeners.MessageListenerHolder.MessageListener listener;

    public final void setListener(@org.jetbrains.annotations.NotNull()
            app.chat.listeners.MessageListenerHolder.MessageListener param) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(param, "param");
        this.listener = param;
    }

    public MessageListenerHolder() {
        super();
    }

    public interface MessageListener {

        public abstract void onMessages(@org.jetbrains.annotations.NotNull()
                java.util.ArrayList<ChatMessage> list);
    }
}
