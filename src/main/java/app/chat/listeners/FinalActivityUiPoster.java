package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityFinal;

/**
 * Socket event callback that ignores its arguments. It posts a DealsViewAllListener to the UI
 * thread, because views may only be changed there.
 */
public final class FinalActivityUiPoster implements p.a.c.a.a_2 {

    public final ChatDetailsActivityFinal activity;

    public FinalActivityUiPoster(ChatDetailsActivityFinal chatDetailsActivityFinal) {
        this.activity = chatDetailsActivityFinal;
    }

    @Override // p.a.c.a.a_2
    public final void a(Object[] args) {
        ChatDetailsActivityFinal chatDetailsActivityFinal = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        r.s.c.j_2.f(chatDetailsActivityFinal, "this$0");
        try {
            chatDetailsActivityFinal.runOnUiThread(new DealsViewAllListener(chatDetailsActivityFinal));
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }
}
