/*
 * Runnable that passes "disconnected" to onMessage of the activity the service returns when it
 * runs.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatService;

public final class ChatServiceDisconnectedTask implements Runnable {
    public final ChatService service;

    @Override
    public final void run() {
        service.getActivity().onMessage("disconnected");
    }

    public ChatServiceDisconnectedTask(ChatService service) {
        this.service = service;
    }
}
