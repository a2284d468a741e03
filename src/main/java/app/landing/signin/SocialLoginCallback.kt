/*
 * Handles the result of the request sent by SocialLoginPresenter.registerSocialUser, and both
 * paths first cancel the progress dialog. On a network failure it marks the user logged out in
 * PreferenceUtility and shows an error alert. A 200 response with success "1" stores the token and
 * profile, resets chat state and restarts the landing screen. Success "2" opens social signup with
 * the returned email and first name plus the Facebook and Google ids given to the constructor. Any
 * other outcome shows the generic alert.
 */
package app.landing.signin

import android.content.Intent
import android.view.WindowManager
import app.network.AppConfig
import app.signup.ui.SocialMediaModel
import app.util.PreferenceUtility
import com.shop.ini.R
import com.shop.ini.application.MyApplication
import com.shop.ini.chat.ChatDetailsActivityFinal
import com.shop.ini.landing.LandingActivity
import com.shop.ini.socialMediaSignup.SocialMediaSignupActivity
import com.shop.ini.webservice.response.SocialLoginResponse
import androidx.appcompat.app.AlertDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cn.pedant.SweetAlert.SweetAlertDialog

class SocialLoginCallback(private val loadingDialog: SweetAlertDialog, private val presenter: SocialLoginPresenter,private val facebookId: String, private val googlePlusId: String):Callback<SocialLoginResponse>{
    override fun onFailure(call: Call<SocialLoginResponse>, t: Throwable) {
        t.toString()
        call.cancel()
        // The login fields are overwritten, so after a failure the stored session reads as logged
        // out, with an empty name, email and id.
        PreferenceUtility.getInstance(presenter.appCompatActivity).putString("IS_LOGGED_IN", "false")
        PreferenceUtility.getInstance(presenter.appCompatActivity).putString("USER_NAME", "")
        PreferenceUtility.getInstance(presenter.appCompatActivity).putString("USER_EMAIL", "")
        PreferenceUtility.getInstance(presenter.appCompatActivity).putString("USER_ID", "")
        PreferenceUtility.getInstance(presenter.appCompatActivity).putString("USER_ORIGINAL_PASS", "")
        loadingDialog.cancel()

        showAlert(presenter.appCompatActivity.getString(R.string.something_went_wrong))
    }

    /**
     * Shows the message with one positive button; a BadTokenException, thrown when the activity's
     * window token is no longer valid, is caught and printed instead of crashing.
     */
    private fun showAlert(message: String) {
        try
        {
            val builder = AlertDialog.Builder(presenter.appCompatActivity)
            builder.setMessage(message)
            val alertDialog: AlertDialog = builder.create()
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, presenter.appCompatActivity.getString(android.R.string.yes), AlertDismissListener(alertDialog))
            alertDialog.show()
        }
        catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    override fun onResponse(call: Call<SocialLoginResponse>, response: Response<SocialLoginResponse>) {
        // The dialog is cancelled before any branch, so it also closes on error codes.
        loadingDialog.cancel()

        if (response.code() == 200) {
            // equals on a nullable String is false when the body or success is null, so a missing
            // body skips both branches and reaches the alert below.
            if (response.body()?.success.equals("1")) {
                val key = response.body()?.key ?: ""
                AppConfig.companion.setAuthToken(key)
                // the auth token is stored under an empty key
                PreferenceUtility.getInstance(presenter.appCompatActivity).putString("", AppConfig.authToken)
                PreferenceUtility.getInstance(presenter.appCompatActivity).putString("IS_LOGGED_IN", "true")
                // These !! calls require data whenever success is "1", or a NullPointerException
                // is thrown inside the callback.
                PreferenceUtility.getInstance(presenter.appCompatActivity).putString("USER_EMAIL", response.body()!!.data!!.email)
                PreferenceUtility.getInstance(presenter.appCompatActivity).putString("USER_ID", response.body()!!.data!!.userId)
                PreferenceUtility.getInstance(presenter.appCompatActivity).putString("score_point",0.toString())
                PreferenceUtility.getInstance(presenter.appCompatActivity).putString("USER_NAME", response.body()!!.data!!.firstName)
                PreferenceUtility.getInstance(presenter.appCompatActivity).putString("USER_ORIGINAL_PASS", "")
                PreferenceUtility.getInstance(presenter.appCompatActivity).putString("FIRST_NAME", response.body()!!.data!!.firstName)
                PreferenceUtility.getInstance(presenter.appCompatActivity).putString("LAST_NAME", response.body()!!.data!!.lastName)
                PreferenceUtility.getInstance(presenter.appCompatActivity).putString("PROFILE_IMAGE", "")
                PreferenceUtility.getInstance(presenter.appCompatActivity).putString("WALLET_AMOUNT", "")
                val app = presenter.appCompatActivity.application as MyApplication
                // Chat connection state is reset only after the new account's preferences are
                // written.
                MyApplication.socket?.disconnect()
                ChatDetailsActivityFinal.chatStarted = false
                val mainIntent = Intent(presenter.appCompatActivity, LandingActivity::class.java)
                mainIntent.putExtra(presenter.appCompatActivity.getString(R.string.redirection),presenter.appCompatActivity.getString(R.string.menu_home))
                mainIntent.putExtra(presenter.appCompatActivity.getString(R.string.order_rev_id),"")
                // NEW_TASK with CLEAR_TOP brings LandingActivity forward and clears any activities
                // above an existing instance of it.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                presenter.appCompatActivity.startActivity(mainIntent)
            }
        }

        if (response.code() == 200) {
            if (response.body()?.success.equals("2")) {

                // A success-"2" body must carry responcedata_email and responcedata_firstname, or
                // the !! throws; the social ids come from the constructor, not the response.
                val h = SocialMediaModel(response.body()?.responcedata_email!!, response.body()?.responcedata_firstname!!, facebookId, googlePlusId)
                val socialMediaSignupIntent = Intent(presenter.appCompatActivity, SocialMediaSignupActivity::class.java)
                socialMediaSignupIntent.putExtra(presenter.appCompatActivity.getString(R.string.social_media_key), h)
                presenter.appCompatActivity.startActivity(socialMediaSignupIntent)
            }
        }

        // Worked cases: code 200 with success "1" or "2" shows nothing here, while code 200 with
        // "0" or null, or a code such as 500, shows the generic alert.
        val success = response.body()?.success
        if (response.code() != 200 || (success != "1" && success != "2")) {
            showAlert(presenter.appCompatActivity.getString(R.string.something_went_wrong))
        }
    }



}
