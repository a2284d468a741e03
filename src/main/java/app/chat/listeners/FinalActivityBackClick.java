/*
 * Back button handler for ChatDetailsActivityFinal. When a chat has started, it clears the session
 * token, marks the app as on first launch, zeroes the cart count and opens LandingActivity with a
 * redirection extra naming the home menu. Otherwise it just finishes the screen.
 */
package app.chat.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;
import com.shop.ini.landing.LandingActivity;

import app.network.AppConfig;

public final class FinalActivityBackClick implements View.OnClickListener {

    public final ChatDetailsActivityFinal activity;

    public FinalActivityBackClick(ChatDetailsActivityFinal chatDetailsActivityFinal) {
        this.activity = chatDetailsActivityFinal;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // In this branch the activity is not finished; the method returns right after starting the
        // landing screen.
        if (ChatDetailsActivityFinal.chatStarted) {
            AppConfig.companion.setSessionToken("");
            AppConfig.isFirstLaunch = true;
            AppConfig.cartCount = 0;
            Intent intent = new Intent(activity, LandingActivity.class);
            // Both the extra's key and its value come from string resources, so the receiver must
            // read the same resource key.
            intent.putExtra(activity.getString(R.string.redirection), activity.getString(R.string.menu_home));
            activity.startActivity(intent);
            return;
        }
        activity.finish();
    }
}
