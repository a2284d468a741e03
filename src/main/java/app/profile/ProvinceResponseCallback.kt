/*
 * Fills the activity's province spinner from a province response. The address progress bar is
 * hidden first. On success, activity.fieldCounts is rebuilt as a prompt key mapped to -1 plus one
 * entry per province, using English or Arabic names depending on the locale. The map keys are
 * sorted into an adapter for spi_province, and a saved selection is restored. Then countryId,
 * cityId and provinceId on the activity are reset. The callback writes activity state directly, so
 * those fields and views must exist whenever a response arrives.
 */
package app.profile

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import com.shop.ini.R
import com.shop.ini.myProfile.ProfileAddressActivity
import com.shop.ini.webservice.response.ProvinceDataResoponse
import app.model.account.LocalizedValue
import app.util.AppUtils
import common.util.ViewUtils
import java.util.TreeSet

class ProvinceResponseCallback(activity: ProfileAddressActivity) : androidx.lifecycle.Observer<Any?> {
    val activity: ProfileAddressActivity = activity

    override fun onChanged(response: Any?) {
        // The cast throws if the emitted value is null or of another type.
        val provinceDataResoponse = response as ProvinceDataResoponse
        (activity.findCachedViewById(R.id.pbAddress) as ProgressBar).visibility = View.GONE
        // Any other success value leaves the spinner, the map and the stored ids untouched.
        if (provinceDataResoponse.success == "1") {
            if (activity.fieldCounts.size > 0) {
                activity.fieldCounts.clear()
            }
            if (!AppUtils.helpers.isArabicLocale(activity)) {
                // The prompt is stored as an ordinary key with value -1, so after sorting its
                // position depends only on its text.
                activity.fieldCounts.put(activity.getString(R.string.select_province), -1)
                // data!! throws if a success response carries no list.
                val size = provinceDataResoponse.data!!.size
                var i = 0
                // the helper stores the entry and returns the next index
                while (i < size) {
                    val localizedValue: LocalizedValue =
                        provinceDataResoponse.data!!.get(i)
                    i = ViewUtils.putAndIncrement(
                        localizedValue,
                        activity.fieldCounts,
                        localizedValue.valueEn,
                        i,
                        1
                    )
                }
            } else {
                activity.fieldCounts.put(activity.getString(R.string.select_province), -1)
                val size2 = provinceDataResoponse.data!!.size
                var i3 = 0
                while (i3 < size2) {
                    val localizedValue2: LocalizedValue =
                        provinceDataResoponse.data!!.get(i3)
                    i3 = ViewUtils.putAndIncrement(
                        localizedValue2,
                        activity.fieldCounts,
                        localizedValue2.valueAr,
                        i3,
                        1
                    )
                }
            }
            val fieldCounts = activity.fieldCounts
            activity.fieldCounts = fieldCounts
            // province names sorted alphabetically for the spinner
            val keySet = activity.fieldCounts.keys
            // TreeSet orders the keys by natural String order, which is case-sensitive. Map keys
            // are already unique, so no names are lost here.
            val sortedSet = TreeSet<String>(keySet)
            val strArr = sortedSet.toTypedArray()
            val arrayAdapter = ArrayAdapter(
                activity, android.R.layout.simple_spinner_dropdown_item, strArr
            )
            val spinner = activity.findCachedViewById(R.id.spi_province) as Spinner
            spinner.adapter = arrayAdapter
            // With no countryId, provinces are requested again through cartViewModel with
            // dayValue. Otherwise a stored name is selected: cityId in the English branch,
            // provinceId in the Arabic one, and an empty string means there is nothing to restore.
            if (activity.countryId == null) {
                activity.cartViewModel
                    .loadProvinces(activity.dayValue)
            } else if (!AppUtils.helpers.isArabicLocale(activity)) {
                if (activity.cityId != "") {
                    (activity.findCachedViewById(R.id.spi_province) as Spinner)
                        .setSelection(arrayAdapter.getPosition(activity.cityId))
                }
            } else if (activity.provinceId != "") {
                (activity.findCachedViewById(R.id.spi_province) as Spinner)
                    .setSelection(arrayAdapter.getPosition(activity.provinceId))
            }
            // A non-null countryId is copied to yearValue before the ids are cleared below.
            activity.countryId?.let {
                activity.
                    yearValue = it
            }
            // Clearing the ids means a saved selection is applied only once. Later responses find
            // empty ids and countryId "-1", so they also skip the reload branch.
            activity.cityId = ""
            activity.provinceId = ""
            activity.countryId = "-1"
        }
    }
}
