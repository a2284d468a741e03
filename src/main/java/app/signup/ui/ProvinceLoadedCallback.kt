/*
 * Observes the province list result on the signup screen and fills the province spinner. It
 * rebuilds countryIdMap from a "select province" prompt mapped to -1 plus each province's English
 * or Arabic name mapped to its 1-based position. It sorts the names for the adapter, and then
 * either asks the view model to load provinces or restores an earlier selection. Finally it clears
 * the pending selection fields and sets selectedStateId to "-1", so a later response does not
 * apply the same selection again.
 */
package app.signup.ui

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.socialMediaSignup.SocialMediaSignupActivity
import com.shop.ini.webservice.response.ProvinceDataResoponse
import androidx.lifecycle.Observer
import java.util.TreeSet

class ProvinceLoadedCallback(private val activity: SocialMediaSignupActivity) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        val response = result as ProvinceDataResoponse?
        activity.findViewById<ProgressBar>(R.id.pbAddress).visibility = View.GONE
        if (activity.countryIdMap.size > 0) {
            activity.countryIdMap.clear()
        }
        val helpers = AppUtils.helpers
        if (!helpers.isArabicLocale(activity)) {
            activity.countryIdMap[activity.getString(R.string.select_province)] = -1
            val countryList = response?.data!!
            for ((i, countryItem) in countryList.withIndex()) {
                // For example, provinces "A" and "B" give {prompt: -1, "A": 1, "B": 2}; a repeated
                // name keeps the index of its last occurrence.
                activity.countryIdMap[countryItem.valueEn] = i + 1
            }
        } else {
            activity.countryIdMap[activity.getString(R.string.select_province)] = -1
            val countryList = response?.data!!
            for ((i, countryItem) in countryList.withIndex()) {
                activity.countryIdMap[countryItem.valueAr] = i + 1
            }
        }

        activity.countryIdMap = activity.countryIdMap
        // TreeSet sorts the names in natural String order, so spinner positions no longer match
        // the stored ids; ids must be looked up by name in countryIdMap.
        val countryCollections = TreeSet<String>(activity.countryIdMap.keys) as Collection<String>
        val countryArray = countryCollections.toTypedArray()

        val adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, countryArray)
        activity.findViewById<Spinner>(R.id.spi_province).adapter = adapter
        // A null selectedStateId means there is no saved selection, so provinces are requested for
        // selectedAreaId.
        if (activity.selectedStateId == null) {
            activity.viewModel.loadProvinces(activity.selectedAreaId)
        } else {
            // The Arabic branch matches the spinner by selectedCountryId and the English branch by
            // selectedCountryCodeId, in step with the name language used for the keys above.
            if (AppUtils.helpers.isArabicLocale(activity)) {
                if (activity.selectedCountryId != "") {
                    activity.findViewById<Spinner>(R.id.spi_province).setSelection(adapter.getPosition(activity.selectedCountryId))
                }
            } else {
                if (activity.selectedCountryCodeId != "") {
                    activity.findViewById<Spinner>(R.id.spi_province).setSelection(adapter.getPosition(activity.selectedCountryCodeId))
                }
            }
            // selectedStateId is non-null here because the null case took the other branch.
            activity.selectedTitleId = activity.selectedStateId!!
        }
        activity.selectedCountryCodeId = ""
        activity.selectedCountryId = ""
        activity.selectedStateId = "-1"
    }
}
