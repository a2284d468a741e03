package app.lanlevex;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.help_invite.InviteActivity;

import r.s.c.j_2;
import r.v.g_2;

/**
 * Back button handler for the invite screen. It goes through the ComponentActivity base type
 * rather than InviteActivity members.
 */
public final class InviteBackClickListener implements View.OnClickListener {
    public final InviteActivity activity;

    public InviteBackClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity this$0 = this.activity;
        g_2<Object>[] kPropertyArr = InviteActivity.properties;
        j_2.f(this$0, "this$0");
        this$0.j.b();
    }
}
