/*
 * Socket listener that, on each event, queries the keyguard and power services, then posts
 * ChatActivity2HideErrorTask to the UI thread and sets the activity's isFirstLoad flag.
 */
package app.chat.listeners

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import com.shop.ini.chat.ChatDetailsActivity2
import io.socket.emitter.Emitter

class ScreenStateListener(private val activity: ChatDetailsActivity2) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        var isPhoneLocked = false
        val myKM = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (myKM.inKeyguardRestrictedInputMode()) {
            //it is locked
            isPhoneLocked = true
        } else {
            //it is not locked
        }

        val isScreenOn: Boolean
        val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager

        // isInteractive exists from API 20 (KITKAT_WATCH); older devices fall back to isScreenOn.
        isScreenOn = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            // true if the device is in interactive state.
            pm.isInteractive
        } else {
            // true if the screen is on
            pm.isScreenOn
        }


        activity.runOnUiThread(ChatActivity2HideErrorTask(activity))
        // The flag is set on the calling thread right after posting, so it can be true before the
        // task runs.
        activity.isFirstLoad = true


    }
}
