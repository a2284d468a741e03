/*
 * Observes the address-screen response and, on success, rebuilds the city and country-code lookup
 * maps on ShippingAddressActivity, fills both spinners from them, then picks the starting
 * selections. The city map's keys are the labels shown in the spinner and its values are the ids,
 * so later selection code turns a spinner label back into an id through the same map. Selections
 * are made in a fixed order: the remembered city or the placeholder first, then the fixed country
 * code, and last the default address, which overrides the city when one is set.
 */
package app.cart.handlers

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.lifecycle.Observer
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.brandlist.cart.ShippingAddressActivity
import com.shop.ini.webservice.response.SignUpDataResponse
import java.util.TreeSet

// ============================================================
// ADDRESS RESPONSE CALLBACK
// ============================================================

internal class AddressResponseCallback(private val activity: ShippingAddressActivity) : Observer<SignUpDataResponse> {

    /**
     * The progress bar is hidden for every response; when success is not "1", the maps and
     * spinners are left untouched.
     */
    override fun onChanged(response: SignUpDataResponse) {
        activity.findViewById<ProgressBar>(R.id.pbAddress).visibility = View.GONE
        if (response.success.equals("1")) {
            // Both maps are emptied so that entries from an earlier response do not linger next to
            // the new ones.
            if (activity.cityIds.size > 0) activity.cityIds.clear()
            if (activity.provinceNames.size > 0) activity.provinceNames.clear()
            // City labels follow the locale, using Arabic names in an Arabic locale and English
            // names otherwise; in both cases the select-city placeholder maps to -1.
            if (!AppUtils.helpers.isArabicLocale(activity)) {
                activity.cityIds[activity.getString(R.string.select_city)] = -1
                val cityCount = response.citylist!!.size
                var i = 0
                while (i < cityCount) {
                    val city = response.citylist!![i]
                    activity.cityIds[city.cityNameEnglish] = city.id
                    i++
                }
            } else {
                activity.cityIds[activity.getString(R.string.select_city)] = -1
                val cityCount = response.citylist!!.size
                var i = 0
                while (i < cityCount) {
                    val city = response.citylist!![i]
                    activity.cityIds[city.cityNameArabic] = city.id
                    i++
                }
            }
            val countryCount = response.countries!!.size
            var index = 0
            while (index < countryCount) {
                val country = response.countries!![index]
                // Country keys are the phone code with a leading plus, so phoneCode 44 gives the
                // key "+44", which maps to that country's name.
                activity.provinceNames[java.lang.StringBuilder("+").append(country.phoneCode).toString()] = country.name
                index++
            }
            val cityMap = activity.cityIds
            val countryCodeMap = activity.provinceNames
            activity.cityIds = cityMap
            // TreeSet drops duplicate labels and sorts them in natural string order, so the
            // spinners list entries alphabetically rather than in server order.
            val cityData = TreeSet(cityMap.keys)
            val provinceNames = TreeSet(countryCodeMap.keys)
            val array = cityData.toTypedArray()
            val array1 = provinceNames.toTypedArray()
            val arrayAdapter = ArrayAdapter<Any>(activity, android.R.layout.simple_spinner_dropdown_item, array)
            val arrayAdapter2 = ArrayAdapter<Any>(activity, android.R.layout.simple_spinner_dropdown_item, array1)
            activity.findViewById<Spinner>(R.id.sp_city).adapter = arrayAdapter
            activity.findViewById<Spinner>(R.id.sp_countryCode).adapter = arrayAdapter2
            // A remembered city restores the earlier spinner index and re-reads the id for the
            // label now at that index; otherwise index 0 and the -1 id are used.
            if (activity.cityId != "-1") {
                activity.findViewById<Spinner>(R.id.sp_city).setSelection(activity.selectedCityIndex)
                activity.cityId = "${activity.cityIds[activity.findViewById<Spinner>(R.id.sp_city).selectedItem.toString()]}"
            } else {
                activity.findViewById<Spinner>(R.id.sp_city).setSelection(0)
                activity.selectedCityIndex = 0
                activity.cityId = "-1"
            }
            // The country-code spinner is preset to the "+964" entry, and countryCode holds the
            // same digits without the plus.
            activity.findViewById<Spinner>(R.id.sp_countryCode).setSelection(arrayAdapter2.getPosition("+964"))
            activity.countryCode = "964"
            activity.findViewById<Spinner>(R.id.sp_countryCode).selectedItemPosition
            // A default address takes priority over the earlier city choice; getPosition returns
            // -1 when that city's name is not among the labels.
            if (activity.defaultAddress != null) {
                val isArabic = AppUtils.helpers.isArabicLocale(activity)
                activity.findViewById<Spinner>(R.id.sp_city).setSelection(arrayAdapter.getPosition(if (!isArabic) activity.defaultAddress?.cityNameEnglish
                else activity.defaultAddress?.cityNameArabic))
                activity.cityId = "${activity.defaultAddress?.city}"
                activity.selectedCityIndex = activity.findViewById<Spinner>(R.id.sp_city).selectedItemPosition
            }
        }
    }
}
