package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivity2;

/**
 * Emits the stored event and payload only while the static connectionEnabled flag is false. After that,
 * every instance is blocked until something resets the flag.
 */
public final class OnceSender implements io.socket.emitter.Emitter.Listener {

    public final String event;

    public final Object payload;

    public OnceSender(String event, Object payload) {
        this.event = event;
        this.payload = payload;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] args) {
        String event = this.event;
        Object payload = this.payload;
        // Only the first call emits; the shared flag blocks later ones.
        if (!ChatDetailsActivity2.connectionEnabled) {
            ChatDetailsActivity2.connectionEnabled = true;
            io.socket.client.Socket socket = ChatDetailsActivity2.socket;
            kotlin.jvm.internal.Intrinsics.checkNotNull(socket);
            socket.emit(event, payload);
            String str2 = event + payload;
            kotlin.jvm.internal.Intrinsics.checkNotNull(ChatDetailsActivity2.socket);
        }
    }
}
