/*
 * Fills the seller-registration merchant spinner from the merchant-group response. On HTTP 200
 * with success 1, it rebuilds the fragment's merchantIds map from name to id, starting with a
 * placeholder entry, and rebuilds the labelNames list. It then binds labelNames to the spinner and
 * restores pendingPosition. If a merchant is already chosen, it asks the fragment for that
 * merchant's membership plans before attaching the selection listener and dismissing the dialog. A
 * non-200 code or a network failure turns the progress dialog into an error alert instead.
 */
package app.ui.listeners

import android.widget.ArrayAdapter
import app.util.AppUtils
import cn.pedant.SweetAlert.SweetAlertDialog
import com.shop.ini.R
import com.shop.ini.fragments.SellerRegStepOneFragment
import com.shop.ini.webservice.response.MerchantSellerGroupResponse
import java.net.HttpURLConnection
import java.util.TreeSet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MerchantGroupCallback(private val fragment: SellerRegStepOneFragment, private val progressDialog: SweetAlertDialog) : Callback<MerchantSellerGroupResponse> {

    override fun onResponse(call: Call<MerchantSellerGroupResponse>, response: Response<MerchantSellerGroupResponse>) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            val response2 = response.body()!!

            if (response2.success == 1) {
                if (fragment.merchantIds.size > 0) fragment.merchantIds.clear()

                val categories = response.body()?.date
                fragment.labelNames.clear()
                // The placeholder maps to -1, which the check below treats as no choice.
                // labelNames never gets this entry, so the spinner lists only real merchants while
                // the map also holds the placeholder.
                fragment.merchantIds.put(fragment.context!!.getString(R.string.select_merchant), -1)

                for (i in categories!!.indices) {
                    val create = categories[i]!!
                    val categoryLabel = create.name
                    fragment.merchantIds.put(categoryLabel!!, create.id!!)
                    fragment.labelNames.add(categoryLabel)
                }

                // labelIds now points at the same map object rather than a copy, so a later change
                // to either one is seen through both.
                fragment.labelIds = fragment.merchantIds
                val uniqueKeys = TreeSet<String>(fragment.labelIds.keys)
                val keysArray = uniqueKeys.toTypedArray()

                val dataAdapter = ArrayAdapter<String>(fragment.context!!, android.R.layout.simple_spinner_dropdown_item, fragment.labelNames)

                fragment.getMerchantSpinner().adapter = dataAdapter
                fragment.getMerchantSpinner().setSelection(fragment.pendingPosition)

                // The chosen id is kept as text, so both the string "null" and "-1" mean that
                // nothing is chosen and no plans are fetched.
                if (fragment.selectedMerchantId != "null") {
                    if (fragment.selectedMerchantId != null && fragment.selectedMerchantId != "-1") {
                        val fetchStageId = fragment.selectedMerchantId
                        val deviceId = AppUtils.helpers.getAndroidId(fragment.context!!)!!
                        val platformName = "android"

                        fragment.fetchMembershipPlans(fetchStageId, deviceId, platformName)
                    }
                }

                fragment.getMerchantSpinner().onItemSelectedListener = SellerCategorySelectListener(fragment)
                progressDialog.dismiss()
            } else {
                // A reply with success other than 1 closes the dialog without any message.
                progressDialog.cancel()
            }
        } else {
            // A non-200 code leaves the dialog open, switched to alert type 1 with an error title.
            progressDialog.changeAlertType(1)
            progressDialog.setTitleText(fragment.context!!.getString(R.string.something_went_wrong))
        }
    }

    override fun onFailure(call: Call<MerchantSellerGroupResponse>, t: Throwable) {
        call.cancel()
        progressDialog.changeAlertType(1)
        progressDialog.setTitleText(fragment.context!!.getString(R.string.something_went_wrong))
    }
}
