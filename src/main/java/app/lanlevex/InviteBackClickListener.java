/*
 * Click handler for the invite screen that passes the tap to the activity's
 * OnBackPressedDispatcher, matching the system back action.
 */
package app.lanlevex;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.help_invite.InviteActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class InviteBackClickListener implements View.OnClickListener {
    public final InviteActivity activity;

    public InviteBackClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity this$0 = this.activity;
        KProperty<Object>[] kPropertyArr = InviteActivity.properties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Enabled back callbacks get the event first; if there are none, the activity's default
        // back handling runs.
        this$0.getOnBackPressedDispatcher().onBackPressed();
    }
}
