/*
 * Observes the signup data result and, only when success is "1", fills the city spinner and the
 * phone code spinner. cityIdMap gets a "select city" prompt mapped to -1 and each city's English
 * or Arabic name mapped to its 1-based position. countryCodeMap maps "+" plus each phone code to
 * the country name. Both key sets are sorted alphabetically for their adapters. A city is then
 * selected, the phone code spinner is set to "+964", and selectedGenderId is set to "964".
 */
package app.signup.ui

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.socialMediaSignup.SocialMediaSignupActivity
import com.shop.ini.webservice.response.SignUpDataResponse
import androidx.lifecycle.Observer
import java.util.TreeSet

class SignUpDataCallback(private val activity: SocialMediaSignupActivity) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        val response = result as SignUpDataResponse
        activity.findViewById<ProgressBar>(R.id.pbAddress).visibility = View.GONE
        if (response.success == "1") {
            // Both maps are cleared first, so a repeated response does not leave stale entries.
            if (activity.cityIdMap.size > 0) {
                activity.cityIdMap.clear()
            }
            if (activity.countryCodeMap.size > 0) {
                activity.countryCodeMap.clear()
            }
            val helpers = AppUtils.helpers
            if (!helpers.isArabicLocale(activity)) {
                activity.cityIdMap[activity.getString(R.string.select_city)] = -1
                val cityList = response.citylist!!
                for ((i, cityItem) in cityList.withIndex()) {
                    // For example, cities "X" and "Y" give {prompt: -1, "X": 1, "Y": 2}; a
                    // repeated name keeps its last index.
                    activity.cityIdMap[cityItem.cityNameEnglish] = i + 1
                }
            } else {
                activity.cityIdMap[activity.getString(R.string.select_city)] = -1
                val cityList = response.citylist!!
                for ((i, cityItem) in cityList.withIndex()) {
                    activity.cityIdMap[cityItem.cityNameArabic] = i + 1
                }
            }
            val countries = response.countries!!
            for (i in countries.indices) {
                // Countries sharing a phone code collapse into one key, and the later country's
                // name wins.
                activity.countryCodeMap[countries[i].phoneCode.let { "+$it" }] = countries[i].name
            }

            activity.cityIdMap = activity.cityIdMap
            // Sorting means a spinner position is not a city id; ids come back only through a
            // lookup by name in cityIdMap.
            val cityCollections = TreeSet<String>(activity.cityIdMap.keys) as Collection<String>
            val countryCodeTreeSet = TreeSet<String>(activity.countryCodeMap.keys) as Collection<String>
            val cityArray = cityCollections.toTypedArray()
            val countryCodeArray = countryCodeTreeSet.toTypedArray()

            val adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, cityArray)
            val adapterCountryCode = ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, countryCodeArray)
            activity.findViewById<Spinner>(R.id.sp_city).adapter = adapter
            activity.findViewById<Spinner>(R.id.sp_countryCode).adapter = adapterCountryCode

            // With an area already chosen, the spinner is moved to position unusedCounter, which
            // indexes the sorted list.
            if (activity.selectedAreaId != "-1") {
                // selectedAreaId becomes the selected city's id from cityIdMap as a string,
                // e.g. "3".
                activity.findViewById<Spinner>(R.id.sp_city).setSelection(activity.unusedCounter)
                activity.selectedAreaId = activity.cityIdMap[activity.findViewById<Spinner>(R.id.sp_city).selectedItem as String].toString()
            } else {
                // Position 0 is whichever key sorts first, which is not necessarily the prompt.
                activity.findViewById<Spinner>(R.id.sp_city).setSelection(0)
                activity.unusedCounter = 0
                activity.selectedAreaId = "-1"
            }
            // "+964" matches a key only if some country has phone code 964.
            activity.findViewById<Spinner>(R.id.sp_countryCode).setSelection(adapterCountryCode.getPosition("+" + "964"))
            activity.selectedGenderId = "964"
            val positionOfCountryCode = activity.findViewById<Spinner>(R.id.sp_countryCode).selectedItemPosition
        }
    }

}
