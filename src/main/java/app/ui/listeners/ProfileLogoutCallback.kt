/*
 * Completes a logout from the profile screen. When the reply's "success" field reads "1", it saves
 * the language, server timestamp and currency, blanks the stored login fields and clears the
 * default shared preferences. It then writes back the saved values and resets wallet and score to
 * "0". After that it disconnects the app-wide socket, marks chat as not started and opens the
 * onboarding screen. Any other reply, or a network failure, leaves the stored login state as it
 * was.
 */
package app.ui.listeners

import android.content.Intent
import android.preference.PreferenceManager
import app.util.AppUtils
import app.util.PreferenceUtility
import com.shop.ini.application.MyApplication
import com.shop.ini.chat.ChatDetailsActivityFinal
import com.shop.ini.fragments.ProfileFragment
import com.shop.ini.onboarding.OnBoardingActivity
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileLogoutCallback(private val fragment: ProfileFragment) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // A null body is replaced by an empty JSON object before parsing, so the org.json parser
        // always has text to read.
        val responseObject = JSONObject("" + (response.body() ?: JsonObject()))
        "" + response.body()

        try {
            var `object`: Intent
            val helpers = AppUtils.helpers
            val logoutResponseSuccessValue = helpers.getStringOrEmpty(responseObject, "success")

            if (logoutResponseSuccessValue == "1") {
                val logoutResponseBeforeLoginIdValue = helpers.getStringOrEmpty(responseObject, "before_login_id").toString()
                // These three values are read before the clear below wipes them. When unset, the
                // language falls back to "ar" and the other two to "0".
                val lang = PreferenceUtility.getInstance(fragment.requireContext()).getString("ISARABIC", "ar")
                val timeStamp = PreferenceUtility.getInstance(fragment.requireContext()).getString("SERVER_TIMESTAMP", "0")!!
                val currency = PreferenceUtility.getInstance(fragment.requireContext()).getString("SHARED_PREF_CURRENCY_IQD", "0")!!

                PreferenceUtility.getInstance(fragment.requireContext()).putString("IS_LOGGED_IN", "false")
                PreferenceUtility.getInstance(fragment.requireContext()).putString("USER_NAME", "")
                PreferenceUtility.getInstance(fragment.requireContext()).putString("USER_EMAIL", "")
                PreferenceUtility.getInstance(fragment.requireContext()).putString("USER_ORIGINAL_PASS", "")
                PreferenceUtility.getInstance(fragment.requireContext()).putString("USER_ENCRYPT_PASS", "")

                // Wipe all preferences, then restore the language and the server timestamp
                val editor = PreferenceManager.getDefaultSharedPreferences(PreferenceUtility.getInstance(fragment.requireContext()).appContext?.applicationContext).edit()

                editor.clear()
                editor.apply()
                editor.commit()

                // getString is declared nullable, so the language is written back only when a
                // value came out.
                if (lang != null)
                    PreferenceUtility.getInstance(fragment.requireContext()).putString("ISARABIC", lang)

                PreferenceUtility.getInstance(fragment.requireContext()).putString("", logoutResponseBeforeLoginIdValue)
                PreferenceUtility.getInstance(fragment.requireContext()).putString("WALLET_AMOUNT", "0")
                PreferenceUtility.getInstance(fragment.requireContext()).putString("score_point", "0")
                // The timestamp and currency are restored in every case, as "0" if they were unset
                // before logout.
                PreferenceUtility.getInstance(fragment.requireContext()).putString("SERVER_TIMESTAMP", timeStamp)
                PreferenceUtility.getInstance(fragment.requireContext()).putString("SHARED_PREF_CURRENCY_IQD", currency)
                val application = fragment.activity?.application as MyApplication
                // The socket and the chat flag are process-wide statics that outlive this
                // fragment, so they are reset here before the switch to onboarding.
                MyApplication.socket?.disconnect()

                ChatDetailsActivityFinal.chatStarted = false

                `object` = Intent(fragment.activity, OnBoardingActivity::class.java)

                fragment.startActivity(`object`)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A failed call is only cancelled, so the user stays logged in on the device.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        t.toString()
        call.cancel()
    }
}
