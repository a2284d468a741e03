package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivity2;

import p.a.c.a.a_2;

import r.s.c.Intrinsics;

/**
 * Posts the hide-error task to the UI thread. Unlike the sibling callbacks, a failure to post is
 * not caught here.
 */
public final class ActivityCallback implements a_2 {
    public final ChatDetailsActivity2 activity;

    public ActivityCallback(ChatDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object[] args) {
        ChatDetailsActivity2 this0 = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        Intrinsics.f(this0, "this$0");
        this0.runOnUiThread(new HideConnectionErrorRunnable(this0));
    }
}
