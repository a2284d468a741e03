package app.chat.listeners;

import android.content.DialogInterface;

import com.shop.ini.chat.ChatDetailsActivity2;

/**
 * Exit handler. It acts on the static socket shared across instances, so the socket must already
 * exist when this button is pressed.
 */
public final class Activity2ExitClick implements DialogInterface.OnClickListener {

    public final ChatDetailsActivity2 activity;

    public Activity2ExitClick(ChatDetailsActivity2 chatDetailsActivity2) {
        this.activity = chatDetailsActivity2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatDetailsActivity2 chatDetailsActivity2 = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        r.s.c.j_2.f(chatDetailsActivity2, "this$0");
        p.a.b.i_2 socket = ChatDetailsActivity2.socket;
        r.s.c.j_2.c(socket);
        socket.g();
        // Listeners are detached after g is called on the socket.
        chatDetailsActivity2.detachSocketListeners();
    }
}
