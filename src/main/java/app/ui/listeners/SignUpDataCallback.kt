/*
 * Fills the seller sign-up spinners from the sign-up data reply and then chains the next request.
 * A 200 reply rebuilds the fragment's city-name-to-id map and its phone-code-to-country map. It
 * then binds sorted key lists to the two spinners, restores the city choice and sets the default
 * country code. Next it reads the merchant and plan ids from preferences and enqueues
 * getPlanCategories with SellerCategoryCallback, so the fragment's alert stays up on this path.
 * Only the failure paths here cancel the alert and show the generic error.
 */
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

class SignUpDataCallback(private val fragment: SellerRegStepTwoFragment) :
    Callback<SignUpDataResponse> {

    override fun onFailure(call: Call<SignUpDataResponse?>, t: Throwable) {
        fragment.alert.cancel()
        SellerRegStepTwoFragment.showAlert(fragment, fragment.context!!.getString(R.string.something_went_wrong))
    }

    override fun onResponse(
        call: Call<SignUpDataResponse?>,
        response: Response<SignUpDataResponse?>
    ) {
        // Any non-200 code, including other 2xx codes, goes to the error branch.
        if (response.code() == 200) {
            // Both maps are cleared first so that a repeated call keeps no entries from an earlier
            // reply.
            if (fragment.cityIdMap.size > 0) {
                fragment.cityIdMap.clear()
            }
            if (fragment.cityNames.size > 0) {
                fragment.cityNames.clear()
            }
            val isArabic = AppUtils.helpers.isArabicLocale(fragment.context!!)
            if (!isArabic) {
                // The placeholder maps to -1 and each city maps to its id.
                // Duplicate city names overwrite each other, and the last one wins.
                fragment.cityIdMap[fragment.context!!.getString(R.string.select_city)] =
                    -1
                // citylist and countries are dereferenced with !!, so a 200 reply whose body or
                // lists are null throws instead of showing the error alert.
                for (i in response.body()?.citylist!!.indices) {
                    val city = response.body()?.citylist!![i]
                    fragment.cityIdMap[city.cityNameEnglish] = city.id
                }
            } else {
                fragment.cityIdMap[fragment.context!!.getString(R.string.select_city)] =
                    -1
                for (i in response.body()?.citylist!!.indices) {
                    val city = response.body()?.citylist!![i]
                    fragment.cityIdMap[city.cityNameArabic] = city.id
                }
            }
            // Each key gets a leading plus, so phoneCode 12 becomes "+12", and when a code repeats
            // the last country name is kept.
            for (i in response.body()?.countries!!.indices) {
                val country = response.body()?.countries!![i]
                fragment.cityNames["+" + country.phoneCode] =
                    country.name
            }
            val cityMap = fragment.cityIdMap
            val countryMap = fragment.cityNames
            fragment.cityIdMap.putAll(cityMap)
            // TreeSet orders keys by natural String order, so the spinners list names sorted
            // rather than in reply order. The placeholder therefore sits wherever its text sorts.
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
            fragment.spSelectCityMerchant.adapter = adapter
            fragment.spCountryCodeMerchant.adapter = countryAdapter
            // Restores the earlier choice by position, and cityId takes the id that cityIdMap
            // holds for the selected city name.
            if (fragment.selectedCityId != "-1") {
                fragment.spSelectCityMerchant.setSelection(fragment.selectedPosition)
                fragment.selectedCityId =
                    fragment.cityIdMap[fragment.spSelectCityMerchant.selectedItem.toString()].toString()
            } else {
                // Position 0 is the first sorted key, which is not necessarily the placeholder.
                fragment.spSelectCityMerchant.setSelection(0)
                fragment.selectedPosition = 0
                fragment.selectedCityId = "-1"
            }

            // The default code is selected by its key text, and selectedCountryCode stores the
            // same code without the plus.
            fragment.spCountryCodeMerchant.setSelection(countryAdapter.getPosition("+964"))
            fragment.selectedCountryCode = "964"
            val countryPosition = fragment.spCountryCodeMerchant.selectedItemPosition
            val merchantId: String = PreferenceUtility.getInstance(
                fragment.context!!
            ).getString("MERCHANT_ID", "")!!
            val plan: String = PreferenceUtility.getInstance(
                fragment.context!!
            ).getString("PLAN_ID", "")!!
            // The result of getAndroidId is forced non-null, so a null id throws before the
            // request is made.
            val uniqId = (fragment.context!!.let { AppUtils.helpers.getAndroidId(it) })!!
            val deviceType = "android"
            val service = ApiServiceFactory.createApiService()
            val saveAdminSellerResponseCall =
                service.getPlanCategories(uniqId, deviceType, merchantId, plan)
            saveAdminSellerResponseCall
                .enqueue(SellerCategoryCallback(fragment))
        } else {
            fragment.alert.cancel()
            SellerRegStepTwoFragment.showAlert(fragment, fragment.context!!.getString(R.string.something_went_wrong))
        }
    }
}
