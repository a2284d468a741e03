/*
 * Applies a theme choice from a dialog list, where index 0 stores "light" and index 1 stores
 * "dark" under ISDARKMODE. It records the index on the fragment, then restarts through
 * SplashActivity and finishes the current LandingActivity. Any other index does nothing.
 */
package app.ui.listeners

import android.content.DialogInterface
import android.content.Intent
import app.util.PreferenceUtility
import com.shop.ini.fragments.ProfileFragment
import com.shop.ini.landing.LandingActivity
import com.shop.ini.splash.SplashActivity

class ThemeChoiceListener(private val fragment: ProfileFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            0 -> {
                fragment.themeIndex = 0
                PreferenceUtility.getInstance(fragment.requireActivity()).putString("ISDARKMODE", "light")
                // The cast throws if the fragment's host is not a LandingActivity.
                val activity: LandingActivity = fragment.activity as LandingActivity
                // The preference is written before the restart so that the new screen can read it.
                activity.startActivity(Intent(activity, SplashActivity::class.java))
                activity.finish()
            }
            1 -> {
                fragment.themeIndex = 1
                PreferenceUtility.getInstance(fragment.requireActivity()).putString("ISDARKMODE", "dark")
                val activity: LandingActivity = fragment.activity as LandingActivity
                activity.startActivity(Intent(activity, SplashActivity::class.java))
                activity.finish()
            }
        }
    }
}
