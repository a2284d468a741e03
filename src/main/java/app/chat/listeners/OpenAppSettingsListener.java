/*
 * Dialog button handler that closes its dialog and opens the system app-details settings page for
 * this app's own package.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityFinal;

public final class OpenAppSettingsListener implements android.content.DialogInterface.OnClickListener {

    public final ChatDetailsActivityFinal activity;

    public OpenAppSettingsListener(ChatDetailsActivityFinal $activity) {
        super();
        this.activity = $activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface it, int it2) {
        ChatDetailsActivityFinal activity = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        it.cancel();
        android.content.Intent intent = new android.content.Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts builds a package URI naming this app, which the settings action uses to
        // pick the page.
        intent.setData(android.net.Uri.fromParts("package",
                activity.getPackageName(),
                null));
        // Request code 101 is delivered to the activity's onActivityResult when the user returns
        // from settings.
        activity.startActivityForResult(intent, 101);
    }
}
