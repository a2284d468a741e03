/*
 * Observer that reacts to the sign-up data response by hiding the address progress bar and, on
 * success, refilling two maps on the activity: city label to city id in errorCodes, and
 * "+phoneCode" to country name in formValues. The keys of each map are sorted and bound as the
 * city and country-code spinner adapters. The city selection is then restored from selectedDay, or
 * reset to index 0 when dayValue is "-1". The saved profile city, when present, overrides that
 * choice. The activity fields dayValue, selectedDay and monthValue are read and rewritten here, so
 * they carry the selection state between emissions.
 */
package app.profile

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.lifecycle.Observer
import com.shop.ini.R
import com.shop.ini.myProfile.ProfileAddressActivity
import com.shop.ini.webservice.response.SignUpDataResponse
import app.util.AppUtils
import java.util.SortedSet
import java.util.TreeSet

// Fills the city and country-code spinners once the sign-up data has loaded.
class AddressLoadCallback(private val activity: ProfileAddressActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val response = value as SignUpDataResponse?
        activity.findViewById<ProgressBar>(R.id.pbAddress).visibility = View.GONE
        // A null response throws here through the non-null assertion; any success value other than
        // "1" leaves the spinners as they were, with the progress bar already hidden.
        if ("1" == response!!.success) {
            // Both maps are cleared so entries from an earlier emission do not mix with this
            // response.
            if (activity.errorCodes.size > 0)
                activity.errorCodes.clear()

            if (activity.formValues.size > 0)
                activity.formValues.clear()

            // Spinner labels are the map keys; the placeholder entry maps to -1.
            if (!AppUtils.helpers.isArabicLocale(activity)) {
                val n = response.citylist!!.size
                activity.errorCodes[activity.getString(R.string.select_city)] = -1
                var i = 0
                while (i < n) {
                    val city = response.citylist!![i]
                    // A repeated city name overwrites the earlier entry, so the last id wins.
                    activity.errorCodes[city!!.cityNameEnglish] = city.id
                    i++
                }
            } else {
                var i = 0
                val x = response.citylist!!.size
                activity.errorCodes[activity.getString(R.string.select_city)] = -1
                while (i < x) {
                    val city = response.citylist!![i]
                    activity.errorCodes[city!!.cityNameArabic] = city.id
                    i++
                }
            }
            for (i in response.countries!!.indices) {
                val country = response.countries!![i]
                // A phone code of 964 becomes the key "+964"; countries sharing a code keep only
                // the last name.
                activity.formValues[StringBuilder().append('+').append(country!!.phoneCode).toString()] =
                    country.name
            }
            val errorCodes = activity.errorCodes
            val formValues = activity.formValues
            activity.errorCodes = errorCodes
            // TreeSet orders the keys by natural String order, so spinner positions follow that
            // order rather than insertion order, and the -1 placeholder is not guaranteed to sit
            // at index 0; for example, keys "B" and "A" give ["A", "B"].
            val sortedUrl: SortedSet<String> = TreeSet(errorCodes.keys)
            val sortedUrlValues: SortedSet<String> = TreeSet(formValues.keys)
            val selectValues = sortedUrl.toTypedArray()
            val selectValues1 = sortedUrlValues.toTypedArray()
            val nationalityAdapter =
                ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, selectValues)
            val nationalityAdapter1 =
                ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, selectValues1)
            activity.findViewById<Spinner>(R.id.sp_city).adapter = nationalityAdapter
            activity.findViewById<Spinner>(R.id.sp_countryCode).adapter = nationalityAdapter1
            // selectedDay is an index into the sorted city list; dayValue is recomputed as the id
            // mapped from the label at that index.
            if (activity.dayValue != "-1") {
                activity.findViewById<Spinner>(R.id.sp_city).setSelection(activity.selectedDay)
                activity.dayValue =
                    errorCodes[activity.findViewById<Spinner>(R.id.sp_city).selectedItem as String].toString()
            } else {
                activity.findViewById<Spinner>(R.id.sp_city).setSelection(0)
                activity.selectedDay = 0
                activity.dayValue = "-1"
            }
            activity.findViewById<Spinner>(R.id.sp_countryCode)
                .setSelection(nationalityAdapter1.getPosition("+964"))
            // monthValue is set to "964" whether or not "+964" was found by getPosition.
            activity.monthValue = "964"
            activity.findViewById<Spinner>(R.id.sp_countryCode).selectedItemPosition
            // In both locales the id comes from cityId; only the label used to find the position
            // differs. A null cityId makes dayValue the string "null".
            if (activity.profileData?.cityNameEnglish != null) {
                val id: Int?
                if (!AppUtils.helpers.isArabicLocale(activity)) {
                    activity.findViewById<Spinner>(R.id.sp_city)
                        .setSelection(nationalityAdapter.getPosition(activity.profileData?.cityNameEnglish))
                    id = activity.profileData?.cityId
                } else {
                    activity.findViewById<Spinner>(R.id.sp_city)
                        .setSelection(nationalityAdapter.getPosition(activity.profileData?.cityNameArabic))
                    id = activity.profileData?.cityId
                }
                activity.dayValue = id.toString()
                activity.selectedDay = activity.findViewById<Spinner>(R.id.sp_city).selectedItemPosition
            }
        }
    }
}
