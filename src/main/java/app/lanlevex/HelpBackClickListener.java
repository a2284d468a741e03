/*
 * Handles a click on the help screen by passing it to that activity's OnBackPressedDispatcher, so
 * the tap acts like the system back action.
 */
package app.lanlevex;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.help_invite.HelpActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class HelpBackClickListener implements View.OnClickListener {
    public final HelpActivity activity;

    public HelpBackClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity this$0 = this.activity;
        KProperty<Object>[] kPropertyArr = HelpActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Going through the dispatcher lets enabled back callbacks run before the default back
        // handling.
        this$0.getOnBackPressedDispatcher().onBackPressed();
    }
}
