package app.chat.listeners

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import com.shop.ini.chat.ChatDetailsActivityNew

class ScreenStateCallback(var chatActivity: ChatDetailsActivityNew) : io.socket.emitter.Emitter.Listener {
    override fun call(vararg objects: Any?) {
        val myKM: KeyguardManager =
            chatActivity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        myKM.inKeyguardRestrictedInputMode()


        // PowerManager.isInteractive exists from API 20 (KITKAT_WATCH); older devices fall back to
        // isScreenOn.
        val isScreenOn: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val pm = chatActivity.getSystemService(Context.POWER_SERVICE) as PowerManager
            pm.isInteractive
        } else {
            val pm = chatActivity.getSystemService(Context.POWER_SERVICE) as PowerManager
            pm.isScreenOn
        }

        // Hiding the error touches views, so it is posted to the UI thread; isChatConnected is set
        // straight away, without waiting for that to run.
        chatActivity.runOnUiThread(HideConnectionErrorNewRunnable(chatActivity))
        chatActivity.isChatConnected = true
    }
}
