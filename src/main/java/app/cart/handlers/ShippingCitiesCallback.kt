/*
 * Fills the shipping-address screen's city and dial-code spinners when the observed sign-up data
 * arrives. When the response's success text contains "1", it rebuilds the activity's cityIds and
 * dialCodes maps and shows their keys sorted. It then restores the city choice from cityIndex or
 * from the activity's address, selects +964, and writes cityId, cityIndex and countryCode back to
 * the activity.
 */
package app.cart.handlers

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.brandlist.cart.EditShippingAddressActivity
import com.shop.ini.webservice.response.SignUpDataResponse
import androidx.lifecycle.Observer
import java.util.TreeSet

class ShippingCitiesCallback(private val activity: EditShippingAddressActivity) : Observer<Any?> {
    /**
     * The cast throws when the observed value is null or not a SignUpDataResponse.
     */
    override fun onChanged(response: Any?) {
        (response as SignUpDataResponse)
            .run activity@{
                // The progress bar is hidden before the success check, so it disappears even when
                // the response reports failure and nothing else changes.
                activity.findViewById<ProgressBar>(R.id.pbAddress).visibility = View.GONE
                if (this.success.contains("1")) {
				    if (activity.cityIds.isNotEmpty()) activity.cityIds.clear()
				    if (activity.dialCodes.isNotEmpty()) activity.dialCodes.clear()
				    if (!AppUtils.helpers.isArabicLocale(activity)) {
					    // The select-city label maps to -1. A city whose name repeats an earlier
					    // one replaces that entry's id, and citylist being null throws here.
					    activity.cityIds[activity.getString(R.string.select_city)] = -1
					
					    this.citylist!!.forEach activity@{
                            activity.cityIds[it.cityNameEnglish] = it.id
					    }
				    }
				    else {
					    activity.cityIds[activity.getString(R.string.select_city)] = -1
					
                        this.citylist!!.forEach activity@{
                            activity.cityIds[it.cityNameArabic] = it.id
					    }
				    }
				
				    this.countries!!.forEach activity@{
					    activity.dialCodes["+${it.phoneCode}"] = it.name
				    }
                    val tmpCities = activity.cityIds
                    val tmpCodes = activity.dialCodes
                    activity.cityIds = tmpCities
                    // TreeSet drops duplicates and sorts keys in natural String order, so cities
                    // "B" and "A" appear as A, B. cityIndex and every setSelection refer to this
                    // sorted order.
                    val cities = TreeSet(tmpCities.keys)
                    val codes = TreeSet(tmpCodes.keys)
                    val cityArr = cities.toTypedArray()
                    val codeArr = codes.toTypedArray()
                    val spinCityAdapt = ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, cityArr)
                    val spinCodeAdapt = ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, codeArr)
                    activity.findViewById<Spinner>(R.id.sp_city).adapter = spinCityAdapt
                    activity.findViewById<Spinner>(R.id.sp_countryCode).adapter = spinCodeAdapt
                    if (activity.cityId != "-1") {
					    activity.findViewById<Spinner>(R.id.sp_city).setSelection(activity.cityIndex)
                        // cityId is read back from the name now shown: with sorted names [A, B, C]
                        // and cityIndex 1, it becomes the id stored under B. A missing key gives
                        // the text "null".
                        activity.cityId = activity.cityIds[activity.findViewById<Spinner>(R.id.sp_city).selectedItem.toString()].toString()
                    } else {
					    activity.findViewById<Spinner>(R.id.sp_city).setSelection(0)
					    activity.cityId = "-1"
                        activity.cityIndex = 0
				    }
                    // getPosition returns -1 when "+964" is not among the codes, yet countryCode
                    // is still set to "964".
                    activity.findViewById<Spinner>(R.id.sp_countryCode).setSelection(spinCodeAdapt.getPosition("+964"))
                    activity.countryCode = "964"
				    activity.findViewById<Spinner>(R.id.sp_countryCode).selectedItemPosition
                    // A saved address overrides the choice above: the city is looked up by its
                    // name in the current language, and cityId comes from the address rather than
                    // from the map.
                    if (activity.address != null) {
					    if (!AppUtils.helpers.isArabicLocale(activity)) activity.findViewById<Spinner>(R.id.sp_city).setSelection(spinCityAdapt.getPosition(activity.address?.cityNameEnglish))
					    else activity.findViewById<Spinner>(R.id.sp_city).setSelection(spinCityAdapt.getPosition(activity.address?.cityNameArabic))
					    activity.cityId = activity.address?.cityId.toString()
                        activity.cityIndex = activity.findViewById<Spinner>(R.id.sp_city).selectedItemPosition
				    }
                }
            }
    }
}
