package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityFinal;

import p.a.c.a.a_2;

/**
 * Posts FinalActivityRefreshTask to the activity's UI thread; the arguments are ignored and any
 * exception is printed, not rethrown.
 */
public final class ChatFinalUiCallback implements a_2 {
    public final ChatDetailsActivityFinal activity;

    @Override
    public final void a(Object[] objects) {
        try {
            activity.runOnUiThread(new FinalActivityRefreshTask(activity));
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }

    public ChatFinalUiCallback(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }
}
