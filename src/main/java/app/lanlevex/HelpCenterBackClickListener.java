/*
 * Click handler for the help-centre topic screen that calls the activity's
 * OnBackPressedDispatcher, so registered back callbacks run first and the default back behaviour
 * runs otherwise.
 */
package app.lanlevex;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.help_invite.HelpCenterTopicActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class HelpCenterBackClickListener implements View.OnClickListener {
    public final HelpCenterTopicActivity activity;

    public HelpCenterBackClickListener(HelpCenterTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity this$0 = this.activity;
        KProperty<Object>[] kPropertyArr = HelpCenterTopicActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Calling the dispatcher instead of finish() keeps the tap the same as the system back
        // action.
        this$0.getOnBackPressedDispatcher().onBackPressed();
    }
}
