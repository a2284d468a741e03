package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityNew;

/**
 * Socket event callback that ignores its arguments and posts the failure dialog task to the UI
 * thread. Posting errors are printed and swallowed.
 */
public final class NewActivityPostUiPoster implements p.a.c.a.a_2 {

    public final ChatDetailsActivityNew activity;

    public NewActivityPostUiPoster(ChatDetailsActivityNew chatDetailsActivityNew) {
        this.activity = chatDetailsActivityNew;
    }

    @Override // p.a.c.a.a_2
    public final void a(Object[] args) {
        ChatDetailsActivityNew chatDetailsActivityNew = this.activity;
        ChatDetailsActivityNew.Companion companion = ChatDetailsActivityNew.Companion;
        r.s.c.j_2.f(chatDetailsActivityNew, "this$0");
        try {
            chatDetailsActivityNew.runOnUiThread(new ChatNewFailureDialogTask(chatDetailsActivityNew));
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }
}
