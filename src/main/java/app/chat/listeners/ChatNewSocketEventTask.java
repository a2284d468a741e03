/*
 * Socket.IO listener that sends a stored event name and payload over the static socket of
 * ChatDetailsActivityNew. The static socketConnected flag lets it send only on the first call,
 * until something resets that flag.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityNew;

import io.socket.emitter.Emitter.Listener;

public final class ChatNewSocketEventTask implements Listener {
    public final String eventName;
    public final Object eventData;

    @Override
    public final void call(Object[] args) {
        // Emits the event only once per connection
        if (!ChatDetailsActivityNew.socketConnected) {
            ChatDetailsActivityNew.socketConnected = true;
            ChatDetailsActivityNew.socket.emit(eventName, eventData);
            String message = eventName + eventData;
        }
    }

    /**
     * The name and payload are fixed when the listener is built and are sent unchanged.
     */
    public ChatNewSocketEventTask(String eventName, Object eventData) {
        this.eventName = eventName;
        this.eventData = eventData;
    }
}
