/*
 * Runnable that reports a connection by passing the string "connected" to onMessage on the
 * activity the chat service holds.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatService;

public final class ChatServiceConnectTask implements Runnable {
    public final ChatService service;

    public ChatServiceConnectTask(ChatService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        service.getActivity().onMessage("connected");
    }
}
