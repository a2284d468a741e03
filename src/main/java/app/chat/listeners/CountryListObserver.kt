/*
 * Fills the guest sign-up form's lookups from a SignUpDataResponse whose success is "1": city
 * names in the current locale's language go into countryCodes mapped to their list index, and
 * "+phoneCode" strings go into formValues mapped to country names. The phone-code keys, sorted by
 * TreeSet, feed the spCountryCode spinner, which is preselected to "+964" with countryId set to
 * "964".
 */
package app.chat.listeners

import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.Observer
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.chat.AddGuestUserInfoActivity
import com.shop.ini.webservice.response.SignUpDataResponse
import java.util.TreeSet

class CountryListObserver(private val activity: AddGuestUserInfoActivity) : Observer<Any?> {
    override fun onChanged(response: Any?) {
        val data = response as SignUpDataResponse
        if (data.success.equals("1")) {
            // Both maps are emptied first so a repeated response does not leave stale entries.
            if (activity.countryCodes.size > 0) {
                activity.countryCodes.clear()
            }
            if (activity.formValues.size > 0) {
                activity.formValues.clear()
            }

            if (!AppUtils.helpers.isArabicLocale(activity)) {
                // The select-city prompt is keyed to -1, so its value cannot match a real city
                // index, which starts at 0.
                activity.countryCodes.put(activity.getString(R.string.select_city), -1)
                for (i in 0 until data.citylist!!.size) {
                    data.citylist!![i].run {

                        activity.countryCodes.put(cityNameEnglish, i)
                    }
                }
            } else {
                activity.countryCodes.put(activity.getString(R.string.select_city), -1)
                for (i in 0 until data.citylist!!.size) {
                    data.citylist!![i].run {

                        activity.countryCodes.put(cityNameArabic, i)
                    }
                }
            }

            for (i in data.countries!!.indices) {
                data.countries!![i].run {
                    activity.formValues.put(
                        ("+" + this.phoneCode).toString(),
                        this.name
                    )
                }
            }

            val citiesMap = activity.countryCodes
            val countriesMap = activity.formValues

            // TreeSet sorts keys in string order; for example "+964", "+1" and "+44" become "+1",
            // "+44", "+964".
            val countries = TreeSet(citiesMap.keys)
            val countriesnm = TreeSet(countriesMap.keys)

            val list = countries.toTypedArray()
            val list2 = countriesnm.toTypedArray()

            activity.countryCodes = citiesMap
            val adapter1 = ArrayAdapter<Any>(
                activity,
                android.R.layout.simple_spinner_dropdown_item,
                list
            )
            val adapter = ArrayAdapter(
                activity,
                android.R.layout.simple_spinner_dropdown_item,
                list2
            )
            activity.findViewById<Spinner>(R.id.spCountryCode).adapter = adapter
            // getPosition searches the sorted array, so the selection follows sort order, not
            // response order.
            activity.findViewById<Spinner>(R.id.spCountryCode).setSelection(
                adapter.getPosition("+964")
            )
            activity.countryId = "964"
            var position = activity.findViewById<Spinner>(R.id.spCountryCode).selectedItemPosition
        }
    }
}
