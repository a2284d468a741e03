/*
 * Runnable that passes "connection_error" to onMessage of the service's activity, looked up from
 * the service each time it runs.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatService;

public final class ChatServiceConnectionErrorTask implements Runnable {
    public final ChatService service;

    @Override
    public final void run() {
        service.getActivity().onMessage("connection_error");
    }

    public ChatServiceConnectionErrorTask(ChatService service) {
        this.service = service;
    }
}
