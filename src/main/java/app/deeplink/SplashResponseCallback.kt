/*
 * Handles the splash request's reply by copying server values into preferences, optionally
 * starting a deep link request, and then either continuing into the app or showing a blocking
 * dialog. The dialog appears when the installed version code is below the server's versionAndroid
 * or when maintenance is on. Its rows and texts depend on update_cancel_button, is_maintenance,
 * isbtn_show and the locale. On failure the reply is skipped and only the applyTheme path remains.
 */
package app.deeplink

import android.app.Dialog
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import app.network.ApiService
import app.network.RetrofitClient
import app.util.AppUtils
import app.util.PreferenceUtility
import com.shop.ini.R
import com.shop.ini.application.MyApplication
import com.shop.ini.webservice.response.SplashResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the presenter whose activity serves as context, the login id that decides whether a new
 * one is saved, and a shared reference to a pending URL.
 */
class SplashResponseCallback(activity: AppStartPresenter, savedLoginId: String, pendingUrl: kotlin.jvm.internal.Ref.ObjectRef<String>): Callback<SplashResponse> {
    val savedLoginId: String
    val pendingUrl: kotlin.jvm.internal.Ref.ObjectRef<String>
    val activity: AppStartPresenter

    init {
        this.activity = activity
        this.savedLoginId = savedLoginId
        this.pendingUrl = pendingUrl
    }

    @Override
    override fun onResponse(call: Call<SplashResponse>, response: Response<SplashResponse>) {
        // The version check below needs newVersionNo, and the dialog needs updateCancelButton, to
        // be present in the reply.
        val newVersionNo: Int? = response.body()?.versionAndroid
        val updateCancelButton: Int? = response.body()?.update_cancel_button

        PreferenceUtility.getInstance(activity.appCompatActivity).putString("SPLASH_IMAGE", response.body()!!.splashImage)

        // A missing server time is stored as "0", the same default used when it is read back.
        var serverTimeStamp : String? = response.body()!!.currentServerTime
        if (serverTimeStamp == null)
            serverTimeStamp = "0"
        PreferenceUtility.getInstance(
            activity.appCompatActivity
        )
            .putString("SERVER_TIMESTAMP", serverTimeStamp)

        var temp: String? = PreferenceUtility.getInstance(activity.appCompatActivity!!).getString("SERVER_TIMESTAMP", "0")!!
        PreferenceUtility.getInstance(activity.appCompatActivity)
            .putString("SHARED_PREF_CURRENCY_IQD", response.body()!!.qidValue)
        var value: String? = PreferenceUtility.getInstance(activity.appCompatActivity!!)
            .getString("SHARED_PREF_CURRENCY_IQD", "0")!!
        // The server's notification count is stored only when the saved count is "0" or absent, so
        // a non-zero count already saved is kept.
        temp = PreferenceUtility.getInstance(activity.appCompatActivity).getString("NOTIFICATIONCOUNT", "0")
        if (temp.equals("0", false) || temp == null) {
            PreferenceUtility.getInstance(activity.appCompatActivity)
                .putString("NOTIFICATIONCOUNT", response.body()!!.notiMsgCount)
        }

        // A login id from the reply is saved only when the one passed in is empty.
        if (savedLoginId.isEmpty()) {
            PreferenceUtility.getInstance(activity.appCompatActivity)
                .putString("", response.body()!!.before_login_id)
        }
        response.body()!!.before_login_id

        pendingUrl.element

        value = PreferenceUtility.getInstance(activity.appCompatActivity)
            .getString("PRODUCT_SLUG", "")

        // A non-empty stored product slug triggers a deep link request with the saved user id; its
        // reply goes to DeeplinkCallback, apart from the version check below.
        if (value != null) {
            if (value != "") {
                var userId = PreferenceUtility.getInstance(activity.appCompatActivity)
                    .getString("USER_ID", "")
                val service = RetrofitClient.companion.createRetrofit().create(ApiService::class.java)
                service.getDeeplinkData(value, userId.toString())
                    .enqueue(DeeplinkCallback(activity))
            }
        }
        var pInfo: PackageInfo? = null

        val packageManager = activity.appCompatActivity.packageManager
        try {
            pInfo = packageManager.getPackageInfo(activity.appCompatActivity.packageName, 0);
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace();
        }

        var appVersionCode = pInfo!!.versionCode;

        // Continue only when the installed code is at least the server's and maintenance is off;
        // code 12 against server 12 continues, while code 11 against 12, or any code with
        // is_maintenance 1, shows the dialog.
        if((appVersionCode >= newVersionNo!!) && response.body()?.is_maintenance != 1){

            if (PreferenceUtility.getInstance(MyApplication.appContext!!).getString("", "")!!
                != "") {
                activity.applyTheme()
            }

        }
        else{

            var dialog = Dialog(activity.appCompatActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back and outside touches cannot close the dialog, so it is left only through its own
            // controls.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.force_update_dialog)

            var updatetxt = dialog.findViewById<TextView>(R.id.txtUpdate)
            var canletxt = dialog.findViewById<TextView>(R.id.tvCancel)
            var llUpdateOnly = dialog.findViewById<LinearLayout>(R.id.llUpdateOnly)
            var llButton = dialog.findViewById<LinearLayout>(R.id.llButton)

            var title = dialog.findViewById<TextView>(R.id.titleTv)
            var tv_desc = dialog.findViewById<TextView>(R.id.descTv)



            // update_cancel_button 0 shows the row with both update and cancel; any other value
            // shows only the update-only row.
            if (updateCancelButton!! == 0) {
                llButton.setVisibility(View.VISIBLE)
                llUpdateOnly.setVisibility(View.GONE)
            } else {
                llButton.setVisibility(View.GONE)
                llUpdateOnly.setVisibility(View.VISIBLE)
            }



            llUpdateOnly.setOnClickListener(MaintenanceDialogListener(dialog,  response, activity))


            // Maintenance overrides the layout chosen above: the update-only row is hidden, the
            // cancel text reads ok, and the button row shows only that cancel text when isbtn_show
            // is 1.
            if(response.body() != null && response.body()?.is_maintenance!! == 1){

                // Title and description follow the locale: Arabic texts when isArabicLocale is
                // true, English otherwise.
                if (AppUtils.helpers.isArabicLocale(activity.appCompatActivity)) {
                    // user language is arabic
                    title.setText(response.body()?.maintenance_title_english_arabic)
                    tv_desc.setText(response.body()?.maintenanceTextArabic)

                }
                else{
                    title.setText(response.body()?.maintenance_title_english)
                    tv_desc.setText(response.body()?.maintenanceTextEnglish)
                }


                canletxt.setText(MyApplication.appContext!!.getText(R.string.ok))

                if(response.body() != null && response.body()?.isbtn_show!! == 1) {
                    llButton.setVisibility(View.VISIBLE)
                    updatetxt.setVisibility(View.GONE)
                    canletxt.setVisibility(View.VISIBLE)
                }
                else{
                    llButton.setVisibility(View.GONE)
                }

                llUpdateOnly.setVisibility(View.GONE)
            }

            // Each control passes the dialog to its listener; listeners are attached even to views
            // hidden above, which then get no clicks.
            updatetxt.setOnClickListener(MaintenanceRetryListener(dialog,response, activity))
            canletxt.setOnClickListener(DialogDismissListener(dialog,  activity))

            dialog.show()
        }


    }

    @Override
    override fun onFailure(call: Call<SplashResponse>, t: Throwable) {
        // Cancels the call and, when the same preference checked in onResponse is non-empty,
        // applies the theme without any reply data.
        call.cancel()

        var temp = PreferenceUtility.getInstance(MyApplication.appContext!!).getString("", "")!!
        if (temp != ""){
            activity.applyTheme()
        }

        t.toString()
    }

}
