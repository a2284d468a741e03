package app.lanlevex;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.help_invite.HelpCenterTopicActivity;

import r.s.c.j_2;
import r.v.g_2;

/**
 * Back button handler for the help centre topic screen. It calls through the ComponentActivity
 * base type, not the subclass.
 */
public final class HelpCenterBackClickListener implements View.OnClickListener {
    public final HelpCenterTopicActivity activity;

    public HelpCenterBackClickListener(HelpCenterTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity this$0 = this.activity;
        g_2<Object>[] kPropertyArr = HelpCenterTopicActivity.properties;
        j_2.f(this$0, "this$0");
        this$0.j.b();
    }
}
