package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityNew;

/**
 * Socket event callback that posts the connection check task to the UI thread. Unlike the other
 * posters, it does not catch posting errors.
 */
public final class NewActivityFinishTask implements p.a.c.a.a_2 {

    public final ChatDetailsActivityNew activity;

    public NewActivityFinishTask(ChatDetailsActivityNew chatDetailsActivityNew) {
        this.activity = chatDetailsActivityNew;
    }

    @Override // p.a.c.a.a_2
    public final void a(Object[] args) {
        ChatDetailsActivityNew chatDetailsActivityNew = this.activity;
        ChatDetailsActivityNew.Companion companion = ChatDetailsActivityNew.Companion;
        r.s.c.j_2.f(chatDetailsActivityNew, "this$0");
        chatDetailsActivityNew.runOnUiThread(new ChatNewConnectionCheckTask(chatDetailsActivityNew));
    }
}
