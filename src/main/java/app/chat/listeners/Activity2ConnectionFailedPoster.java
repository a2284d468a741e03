package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivity2;

/**
 * Socket event callback that ignores its arguments and posts the connection-failed task to the UI
 * thread. Posting errors are printed and swallowed.
 */
public final class Activity2ConnectionFailedPoster implements p.a.c.a.a_2 {

    public final ChatDetailsActivity2 activity;

    public Activity2ConnectionFailedPoster(ChatDetailsActivity2 chatDetailsActivity2) {
        this.activity = chatDetailsActivity2;
    }

    @Override // p.a.c.a.a_2
    public final void a(Object[] args) {
        ChatDetailsActivity2 chatDetailsActivity2 = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        r.s.c.j_2.f(chatDetailsActivity2, "this$0");
        try {
            chatDetailsActivity2.runOnUiThread(new Activity2ConnectionFailedTask(chatDetailsActivity2));
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }
}
