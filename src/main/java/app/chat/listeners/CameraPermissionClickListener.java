/*
 * Click handler that starts a Dexter check for the camera and external-storage write permissions
 * on the final chat activity. The result goes to a ChatFinalPermissionListener, so the click only
 * starts this check and does nothing else itself.
 */
package app.chat.listeners;

import android.view.View;

import com.karumi.dexter.Dexter;
import com.shop.ini.chat.ChatDetailsActivityFinal;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final ChatDetailsActivityFinal activity;

    public CameraPermissionClickListener(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChatDetailsActivityFinal this0 = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        Intrinsics.checkNotNullParameter(this0, "this$0");
        Dexter.withActivity(this0).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new ChatFinalPermissionListener(this0)).check();
    }
}
