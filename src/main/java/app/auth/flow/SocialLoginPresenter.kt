/*
 * Runs a social login from either a LoginManager JSON result or a Google account, first waiting
 * for the Firebase instance id through JsonLoginCallback or GoogleLoginCallback.
 * registerSocialUser posts the collected ids to ApiService.socialLogin while a progress dialog is
 * shown. A success value of "1" stores the token and profile fields in PreferenceUtility and then
 * calls goToHome. A success value of "2" opens SocialMediaSignupActivity instead. Any other reply,
 * or a network failure, ends in showAlert; a failure also resets the stored login keys. The
 * activity given to the constructor is shared by dialogs, preferences and navigation.
 */
package app.auth.flow

import android.content.Intent
import android.graphics.Color
import android.view.WindowManager
import app.auth.ui.AuthView
import app.network.ApiService
import app.network.AppConfig
import app.network.RetrofitClient
import app.signup.ui.SocialMediaModel
import app.util.GoogleSignInHelper
import app.util.LoginManager
import app.util.PreferenceUtility
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.iid.FirebaseInstanceId
import com.shop.ini.R
import com.shop.ini.application.MyApplication
import com.shop.ini.chat.ChatDetailsActivityFinal
import com.shop.ini.landing.LandingActivity
import com.shop.ini.socialMediaSignup.SocialMediaSignupActivity
import com.shop.ini.webservice.response.SocialLoginResponse
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import cn.pedant.SweetAlert.SweetAlertDialog
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The presenter implements both listener interfaces, so one object receives results from
 * LoginManager and from the Google sign-in helper.
 */
class SocialLoginPresenter(
    view: AuthView,
    appCompatActivity: AppCompatActivity
) : LoginManager.LoginListener, GoogleSignInHelper.SignInCallback {

    @JvmField
    var view: AuthView? = view
    @JvmField
    val activity: AppCompatActivity? = appCompatActivity
    /**
     * This comes from LoginManager's shared instance rather than being created for each presenter.
     */
    @JvmField
    var authHelper: LoginManager = LoginManager.getInstance()
    /**
     * The helper is built from the activity during construction, so a presenter can only be
     * created while that activity exists.
     */
    @JvmField
    var googleSignInHelper: GoogleSignInHelper =
        GoogleSignInHelper.create(appCompatActivity)

    /**
     * The alert has one positive button, which DismissClickListener closes. BadTokenException is
     * caught because showing a dialog for an activity whose window is gone, such as after a late
     * network reply, throws it instead of showing anything.
     */
    fun showAlert(message: String) {
        try {
            val builder = AlertDialog.Builder(activity!!)
            builder.setMessage(message)
            val dialog = builder.create()
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(android.R.string.yes), DismissClickListener(dialog))
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    /**
     * The activity-scoped listener is removed when the activity stops, so JsonLoginCallback only
     * runs while the screen is still active.
     */
    override fun onSuccess(jsonObject: JSONObject) {
        FirebaseInstanceId.getInstance().instanceId
            .addOnSuccessListener(
                activity!!,
                JsonLoginCallback(
                    jsonObject,
                    this
                )
            )
    }

    /**
     * LoginManager errors produce no dialog and no preference change.
     */
    override fun onError(error: String) {}
    /**
     * This follows the same path as onSuccess, but passes the Google account to
     * GoogleLoginCallback instead of the JSON object.
     */
    override fun onSignedIn(account: GoogleSignInAccount) {
        FirebaseInstanceId.getInstance().instanceId
            .addOnSuccessListener(
                activity!!,
                GoogleLoginCallback(account, this)
            )
    }

    /**
     * All seven values go to socialLogin unchanged. facebook_id and googleplus_id are kept in the
     * callback so the signup screen can receive them when the server answers "2".
     */
    fun registerSocialUser(
        facebook_id: String,
        googleplus_id: String,
        email: String,
        name: String,
        device_type: String,
        device_id: String,
        fcm_token: String
    ) {
        // The progress dialog is cancelled in both onResponse and onFailure, so it closes on every
        // outcome of the call.
        val dialog = SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
        dialog.getProgressHelper().setBarColor(Color.parseColor("#0000FF"))
        dialog.setTitleText(activity!!.getString(R.string.please_wait))
        dialog.show()
        // A new Retrofit instance and ApiService are built for each call.
        val apiService =
            RetrofitClient.companion.createRetrofit().create(ApiService::class.java)
        apiService.socialLogin(
            facebook_id,
            googleplus_id,
            email,
            name,
            device_type,
            device_id,
            fcm_token
        )
            .enqueue(object : Callback<SocialLoginResponse?> {

                override fun onResponse(
                    call: Call<SocialLoginResponse?>,
                    response: Response<SocialLoginResponse?>
                ) {
                    // The dialog is cancelled before any branch runs, so it is already gone when
                    // navigation or the alert starts.
                    dialog.cancel()
                    if (response.code() == 200) {
                        // The comparison is done on strings and is case-sensitive. A null body
                        // gives a null success, and the nullable equals then returns false, so the
                        // branch is skipped.
                        if (response.body()?.success.equals("1", ignoreCase = false)) {
                            // A missing key becomes an empty string, and the result is still set
                            // as the auth token.
                            val token = (response.body()
                                ?.key
                                ?: "")
                            AppConfig.companion.setAuthToken(token)
                            PreferenceUtility.getInstance(activity)
                                .putString("", AppConfig.authToken)
                            PreferenceUtility.getInstance(activity)
                                .putString("IS_LOGGED_IN", "true")
                            // This block requires data to be present whenever success is "1". A
                            // null data throws a NullPointerException before goToHome is reached.
                            PreferenceUtility.getInstance(activity).putString(
                                "USER_EMAIL",
                                response.body()!!.data!!.email
                            )
                            PreferenceUtility.getInstance(activity).putString(
                                "USER_ID",
                                response.body()!!.data!!.userId
                            )
                            // score_point is reset to "0" on every social login, whatever value
                            // was stored before.
                            PreferenceUtility.getInstance(activity)
                                .putString("score_point", 0.toString())

                            PreferenceUtility.getInstance(activity).putString(
                                "USER_NAME",
                                response.body()!!.data!!.firstName
                            )
                            PreferenceUtility.getInstance(activity).putString(
                                "USER_ORIGINAL_PASS",
                                ""
                            )
                            PreferenceUtility.getInstance(activity).putString(
                                "FIRST_NAME",
                                response.body()!!.data!!.firstName
                            )
                            PreferenceUtility.getInstance(activity).putString(
                                "LAST_NAME",
                                response.body()!!.data!!.lastName
                            )
                            PreferenceUtility.getInstance(activity).putString(
                                "PROFILE_IMAGE",
                                ""
                            )
                            PreferenceUtility.getInstance(activity).putString(
                                "WALLET_AMOUNT",
                                ""
                            )

                            // The four coupon fields are copied from the response as they are,
                            // while the is_open flag is always forced to "true".
                            PreferenceUtility.getInstance(activity)
                                .putString(
                                    "free_shipping_coupon_code_is_used",
                                    response.body()!!.data!!.freeShippingCouponCodeIsUsed
                                )
                            PreferenceUtility.getInstance(activity)
                                .putString(
                                    "free_shipping_coupon_code",
                                    response.body()!!.data!!.freeShippingCouponCode
                                )
                            PreferenceUtility.getInstance(activity)
                                .putString(
                                    "free_shipping_coupon_code_is_scratched",
                                    response.body()!!.data!!.freeShippingCouponCodeIsScratched
                                )
                            PreferenceUtility.getInstance(activity)
                                .putString(
                                    "free_shipping_coupon_code_valid_upto",
                                    response.body()!!.data!!.freeShippingCouponCodeValidUpto
                                )
                            PreferenceUtility.getInstance(activity)
                                .putString("free_shipping_coupon_code_is_open", "true")
                            // Navigation happens only after every preference above has been
                            // written.
                            goToHome()
                        }
                    }
                    // This check is separate from the first one, so each reply takes at most one
                    // of the "1" and "2" branches. The !! on responcedata_email and
                    // responcedata_firstname means both must be present when success is "2".
                    if (response.code() == 200) {
                        if (response.body()?.success.equals("2", ignoreCase = false)) {
                            val account = SocialMediaModel(
                                response.body()?.responcedata_email!!,
                                (response.body()
                                    ?.responcedata_firstname!!),
                                facebook_id,
                                googleplus_id
                            )
                            activity!!.startActivity(
                                Intent(activity, SocialMediaSignupActivity::class.java).apply {
                                    putExtra(
                                        activity!!.getString(R.string.social_media_key),
                                        account
                                    )
                                })
                        }
                    }
                    // This is the fallback alert. For example, code 200 with success "0" shows it,
                    // and code 500 shows it even when the body is null. Codes "1" and "2" with
                    // status 200 never show it.
                    val success = response.body()?.success
                    if (response.code() != 200 || (success != "1" && success != "2")) {
                        showAlert(activity!!.getString(R.string.something_went_wrong))
                    }
                }

                // A transport failure clears the stored login identity and sets IS_LOGGED_IN to
                // "false" before the alert appears.
                override fun onFailure(call: Call<SocialLoginResponse?>, t: Throwable) {
                    t.toString()
                    call.cancel()
                    //set false for socaial media
                    PreferenceUtility.getInstance(activity)
                        .putString("IS_LOGGED_IN", "false")
                    PreferenceUtility.getInstance(activity).putString("USER_NAME","")
                    PreferenceUtility.getInstance(activity).putString("USER_EMAIL","")
                    PreferenceUtility.getInstance(activity).putString("USER_ID","")
                    PreferenceUtility.getInstance(activity).putString("USER_ORIGINAL_PASS","")
                    dialog.cancel()
                    showAlert(activity!!.getString(R.string.something_went_wrong))
                }
            })
    }


    /**
     * The shared socket is disconnected and chatStarted is cleared before LandingActivity opens.
     * The intent carries the menu_home string as its redirection extra and an empty order_rev_id.
     */
    fun goToHome() {
        val application = activity?.application as MyApplication
        val socket = MyApplication.socket
        socket?.disconnect()
        ChatDetailsActivityFinal.chatStarted = false
        activity!!.startActivity(
            activity!!.getString(R.string.menu_home)
                .let {
                    Intent(activity, LandingActivity::class.java).apply {
                        putExtra(activity!!.getString(R.string.redirection), it)
                        putExtra(activity!!.getString(R.string.order_rev_id), "")
                        // CLEAR_TOP removes any activities above an existing LandingActivity, and
                        // NEW_TASK allows the start to happen from this presenter.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                })
    }
}
