/*
 * Handles the reply to a seller payment request, and the action code passed in picks the
 * behaviour. On success, action 3 swaps the progress alert for a thank-you dialog, action 1 opens
 * the returned URL in WebViewActivity, and any other action turns the alert into a type-2 alert
 * whose confirm goes to SellerAlertCallback. Failed statuses, unsuccessful bodies and transport
 * errors end in one of two ways: action 3 shows the fragment's thank-you dialog with a failure
 * title, and other actions show a type-1 alert on the same presenter.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import cn.pedant.SweetAlert.SweetAlertDialog
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.fragments.SellerRegStepThreeFragment
import com.shop.ini.webservice.response.MerchantSellerPaymentResponse
import com.shop.ini.webview.WebViewActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * presenter is the alert already on screen, and each path either cancels it or changes it in
 * place.
 */
class SellerPaymentCallback(
    private val action: Int,
    private val presenter: SweetAlertDialog,
    private val fragment: SellerRegStepThreeFragment
) :
    Callback<MerchantSellerPaymentResponse> {

    override fun onResponse(
        call: Call<MerchantSellerPaymentResponse?>,
        response: Response<MerchantSellerPaymentResponse?>
    ) {
        val isArabic = AppUtils.helpers.isArabicLocale(fragment.context)
        // The locale's message is read before the status is checked. When the body or that field
        // is null, the generic error string is used instead.
        var errMsg = (if (!isArabic) {
            response.body()?.msg
        } else {
            response.body()?.msgAr
        }) ?: fragment.context!!.getString(R.string.something_went_wrong)
        // Only status 200 with success == 1 counts as success, and every other status or body
        // drops to the failure handling below.
        if (response.code() == 200) {
            if (response.body()?.success == 1) {

                if (action == 3) {
                    presenter.cancel()
                    val title = fragment.context!!.getString(R.string.thank_you_reg)
                    // On success, the server message chosen above becomes the dialog's
                    // description, for example msg for a non-Arabic locale.
                    val successMsg = errMsg
                    val dialog = Dialog(
                        fragment.context!!
                    )
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.dialog_thank_you)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val tv: TextView = dialog.findViewById(R.id.content_tv)
                    val img: ImageView = dialog.findViewById(R.id.thank_img)
                    val descTv: TextView = dialog.findViewById(R.id.subcontent_tv)
                    val btnDone: AppCompatButton = dialog.findViewById(R.id.btn_done)
                    val clickHereTv: TextView = dialog.findViewById(R.id.clickHereBtn)
                    tv.text = title
                    descTv.text = successMsg
                    img.setImageResource(R.drawable.ic_tick_green_circle)
                    // The two click handlers are attached here, and they are the only way out
                    // because the dialog is not cancelable.
                    clickHereTv.setOnClickListener(PlayStoreOpenClickListener(fragment))
                    btnDone.setOnClickListener(DismissAndOnboardingClickListener(dialog, fragment))
                    dialog.show()
                    return
                } else if (action == 1) {
                    presenter.cancel()
                    // Without a URL, the alert is still cancelled but nothing is opened, so the
                    // user stays on the current screen.
                    if (response.body()?.url != null) {
                        val url = response.body()?.url!!
                        val intent = Intent(
                            fragment.context,
                            WebViewActivity::class.java
                        )
                        intent.putExtra(
                            fragment.context!!.getString(R.string.param_url),
                            url
                        )
                        // Empty strings are passed for the type and toolbar-title extras, whose
                        // keys come from string resources.
                        intent.putExtra(
                            fragment.context!!.getString(R.string.webview_type), ""
                        )
                        intent.putExtra(
                            fragment.context!!
                                .getString(R.string.toolbar_title_key), ""
                        )
                        fragment.context!!.startActivity(intent)
                    }
                } else {
                    presenter.changeAlertType(2)
                    presenter.setTitleText(errMsg)
                    presenter.setConfirmClickListener(
                        SellerAlertCallback(
                            presenter,
                            fragment
                        ))
                }
                // Returns so that a success never reaches the failure handling below.
                return
            }
        }
        // Reached for non-200 codes or a success value other than 1, and errMsg then holds the
        // server message if there is one, else the generic error.
        if (action == 3) {
            presenter.cancel()
            val title = fragment.context!!.getString(R.string.failed)
            SellerRegStepThreeFragment.showThankYouDialog(
                fragment,
                title,
                errMsg
            )
        } else {
            presenter.changeAlertType(1)
            presenter.setTitleText(errMsg)
        }
    }

    /**
     * A transport failure has no body, so action 3 gets an empty message and other actions get the
     * generic error string.
     */
    override fun onFailure(call: Call<MerchantSellerPaymentResponse?>, t: Throwable) {
        t.toString()
        call.cancel()
        if (action == 3) {
            presenter.cancel()
            val title = fragment.context!!.getString(R.string.failed)
            SellerRegStepThreeFragment.showThankYouDialog(
                fragment,
                title,
                ""
            )
        } else {
            presenter.changeAlertType(1)
            presenter.setTitleText(fragment.context!!.getString(R.string.something_went_wrong))
        }
    }
}
