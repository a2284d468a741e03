/*
 * Handles social sign-in results from two sources: LoginManager reports a JSON object and
 * GoogleSignInHelper reports an account. For either result it requests the Firebase instance id
 * and registers a success handler that receives the result and this presenter. registerSocialUser
 * shows a progress dialog and sends the socialLogin request, and SocialLoginCallback handles the
 * reply using this presenter's activity.
 */
package app.landing.signin

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import app.landing.callback.ErrorCallback
import app.network.ApiService
import app.network.RetrofitClient
import app.util.LoginManager
import app.util.GoogleSignInHelper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.iid.FirebaseInstanceId
import com.shop.ini.R
import org.json.JSONObject
import cn.pedant.SweetAlert.SweetAlertDialog

class SocialLoginPresenter(@JvmField val view: ErrorCallback, @JvmField val appCompatActivity: AppCompatActivity) : LoginManager.LoginListener,
        GoogleSignInHelper.SignInCallback {

    lateinit var socialSignInHelper:LoginManager
    @JvmField val googleSignInHelper:GoogleSignInHelper

    init {
        // Assigned here, so the lateinit field is always set once construction finishes.
        socialSignInHelper=LoginManager.getInstance()
        googleSignInHelper = GoogleSignInHelper.create(appCompatActivity)
    }

    override fun onSuccess(jsonObject: JSONObject){
        val instanceIdResult = FirebaseInstanceId.getInstance().instanceId
        // The listener is bound to appCompatActivity, so it is removed if the activity stops
        // before the instance id arrives.
        instanceIdResult.addOnSuccessListener(appCompatActivity, JsonSignInSuccessHandler(jsonObject, this))
    }

    override fun onError(error: String){

    }

    fun registerSocialUser(facebook_id: String, googleplus_id: String, email: String, name: String, device_type: String, device_id: String, fcm_token: String) {

        // progress-type dialog
        val loadingDialog = SweetAlertDialog(appCompatActivity, SweetAlertDialog.PROGRESS_TYPE)
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#0000FF"))

        loadingDialog.setTitleText(appCompatActivity.getString(R.string.please_wait))
        loadingDialog.show()
        // createRetrofit is called again on every registration, and its service is built from
        // ApiService.
        val userService = RetrofitClient.companion.createRetrofit().create(ApiService::class.java)

        val callback = userService.socialLogin(facebook_id, googleplus_id, email, name, device_type, device_id, fcm_token)

        // enqueue runs the call asynchronously; the callback gets this loading dialog to cancel
        // and the social ids for the signup path.
        callback.enqueue(SocialLoginCallback(loadingDialog, this, facebook_id, googleplus_id))
    }

    override fun onSignedIn(account: GoogleSignInAccount?) {
        val instanceIdResult = FirebaseInstanceId.getInstance().instanceId
        // The account may be null and is passed on unchanged, under the same activity-bound
        // listener rule as onSuccess.
        instanceIdResult.addOnSuccessListener(appCompatActivity, GoogleSignInSuccessHandler(account, this))
    }


}
