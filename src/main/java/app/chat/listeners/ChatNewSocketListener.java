package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityNew;

public final class ChatNewSocketListener implements p.a.c.a.a_2 {
    public final ChatDetailsActivityNew activity;

    public ChatNewSocketListener(ChatDetailsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object[] args) {
        activity.runOnUiThread(new ChatNewSocketTask(activity));
    }
}
