package app.ui.listeners

import android.widget.ArrayAdapter
import app.network.ApiServiceFactory
import app.util.AppUtils
import app.util.PreferenceUtility
import com.shop.ini.R
import com.shop.ini.fragments.SellerRegStepTwoFragment
import com.shop.ini.webservice.response.SignUpDataResponse
import java.util.TreeSet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fills the city and country spinners, then chains the merchant registration call with
 * SellerCategoryCallback. That request is made only after a 200 response.
 */
class SignUpDataCallback(private val fragment: SellerRegStepTwoFragment) :
    Callback<SignUpDataResponse> {

    override fun onFailure(call: Call<SignUpDataResponse?>, t: Throwable) {
        fragment.loadingDialog.cancel()
        SellerRegStepTwoFragment.showError(fragment, fragment.context!!.getString(R.string.something_went_wrong))
    }

    override fun onResponse(
        call: Call<SignUpDataResponse?>,
        response: Response<SignUpDataResponse?>
    ) {
        if (response.code() == 200) {
            // The maps are cleared first so a repeated load keeps no stale entries.
            if (fragment.cityHash.size > 0) {
                fragment.cityHash.clear()
            }
            if (fragment.countryHash.size > 0) {
                fragment.countryHash.clear()
            }
            val isArabic = AppUtils.helpers.isArabicLocale(fragment.context!!)
            if (!isArabic) {
                // The placeholder maps to -1 and each city maps to its index in citylist.
                // Duplicate city names overwrite each other, and the last index wins.
                fragment.cityHash[fragment.context!!.getString(R.string.select_city)] =
                    -1
                for (i in response.body()?.citylist!!.indices) {
                    val city = response.body()?.citylist!![i]
                    fragment.cityHash[city.cityNameEnglish] = i
                }
            } else {
                fragment.cityHash[fragment.context!!.getString(R.string.select_city)] =
                    -1
                for (i in response.body()?.citylist!!.indices) {
                    val city = response.body()?.citylist!![i]
                    fragment.cityHash[city.cityNameArabic] = i
                }
            }
            for (i in response.body()?.countries!!.indices) {
                val country = response.body()?.countries!![i]
                // Keys are "+" plus the phone code. Countries sharing a code keep only the last
                // name.
                fragment.countryHash["+" + country.phoneCode] =
                    country.name
            }
            val cityMap = fragment.cityHash
            val countryMap = fragment.countryHash
            fragment.cityHash = cityMap
            // Spinner order is the TreeSet's string order, not the server's order. Positions
            // therefore don't match citylist indices, and the placeholder's place depends on its
            // text.
            val cityKeys =
                TreeSet(cityMap.keys)
            val countryKeys =
                TreeSet(countryMap.keys)
            val cityArray = cityKeys.toTypedArray()
            val countryArray = countryKeys.toTypedArray()
            val adapter = ArrayAdapter(
                fragment.context!!,
                android.R.layout.simple_spinner_dropdown_item,
                cityArray
            )
            val countryAdapter = ArrayAdapter(
                fragment.context!!,
                android.R.layout.simple_spinner_dropdown_item,
                countryArray
            )
            fragment.citySpinner.adapter = adapter
            fragment.countrySpinner.adapter = countryAdapter
            // Restores the earlier choice by position. For ArrayAdapter the selected item id
            // equals that position, and cityId takes that value.
            if (fragment.cityId != "-1") {
                fragment.citySpinner.setSelection(fragment.cityPosition)
                fragment.cityId =
                    fragment.citySpinner.selectedItemId
                        .toString()
            } else {
                fragment.citySpinner.setSelection(0)
                fragment.cityPosition = 0
                fragment.cityId = "-1"
            }

            // The "+964" entry is selected by default, and countryCode is stored without the "+".
            fragment.countrySpinner.setSelection(countryAdapter.getPosition("+964"))
            fragment.countryCode = "964"
            val countryPosition = fragment.countrySpinner.selectedItemPosition
            // Missing preferences fall back to empty strings, which are sent as they are.
            val merchantId: String = PreferenceUtility.getInstance(
                fragment.context!!
            ).getString2("MERCHANT_ID", "")!!
            val plan: String = PreferenceUtility.getInstance(
                fragment.context!!
            ).getString2("PLAN_ID", "")!!
            val uniqId = (fragment.context!!.let { AppUtils.helpers.getAndroidId(it) })!!
            val deviceType = "android"
            val service = ApiServiceFactory.createApiService()
            val saveAdminSellerResponseCall =
                service.registerMerchant(uniqId, deviceType, merchantId, plan)
            saveAdminSellerResponseCall
                .enqueue(SellerCategoryCallback(fragment))
        } else {
            // On a non-200 code the loading dialog is dismissed and the registration call is not
            // made.
            fragment.loadingDialog.cancel()
            SellerRegStepTwoFragment.showError(fragment, fragment.context!!.getString(R.string.something_went_wrong))
        }
    }
}
