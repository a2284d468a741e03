package app.lanlevex;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.help_invite.HelpActivity;

import r.s.c.j_2;
import r.v.g_2;

/**
 * Back button handler for the help screen. It works through the activity's ComponentActivity base
 * type, not HelpActivity members.
 */
public final class HelpBackClickListener implements View.OnClickListener {
    public final HelpActivity activity;

    public HelpBackClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity this$0 = this.activity;
        g_2<Object>[] kPropertyArr = HelpActivity.properties;
        j_2.f(this$0, "this$0");
        this$0.j.b();
    }
}
