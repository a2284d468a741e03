package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivity2;

/**
 * Emits the stored event and payload only while the static eventEmitted flag is false. After that,
 * every instance is blocked until something resets the flag.
 */
public final class OnceSender implements p.a.c.a.a_2 {

    public final String event;

    public final Object payload;

    public OnceSender(String str, Object obj) {
        this.event = str;
        this.payload = obj;
    }

    @Override // p.a.c.a.a_2
    public final void a(Object[] args) {
        String str = this.event;
        Object obj = this.payload;
        // Only the first call emits; the shared flag blocks later ones.
        if (!ChatDetailsActivity2.eventEmitted) {
            ChatDetailsActivity2.eventEmitted = true;
            p.a.b.i_2 socket = ChatDetailsActivity2.socket;
            r.s.c.j_2.c(socket);
            socket.a(str, obj);
            String str2 = str + obj;
            r.s.c.j_2.c(ChatDetailsActivity2.socket);
        }
    }
}
