/*
 * Fills the province spinner of EditShippingAddressActivity from a province response by rebuilding
 * the activity's provinceIds map of name to id. Names come from valueAr in an Arabic locale and
 * from valueEn otherwise. The callback then preselects a saved province name, asks the view model
 * to load provinces for cityId again, or does neither. Last, it resets the saved province fields.
 */
package app.cart.handlers

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.brandlist.cart.EditShippingAddressActivity
import com.shop.ini.webservice.response.ProvinceDataResoponse
import androidx.lifecycle.Observer
import java.util.TreeSet

class EditProvinceLoadCallback(private val activity: EditShippingAddressActivity) : Observer<Any?>
{
    override fun onChanged(response: Any?)
    {
        // A null value, or one that is not a ProvinceDataResoponse, throws here. The progress bar
        // is hidden even when success is not "1", and in that case nothing else changes.
        val dpr = response as ProvinceDataResoponse
        activity.findViewById<ProgressBar>(R.id.pbAddress).visibility = View.GONE
        if (dpr.success.equals("1"))
        {
            if (activity.provinceIds.size > 0)
            {
                activity.provinceIds.clear()
            }
            if (!AppUtils.helpers.isArabicLocale(activity))
            {
                // The placeholder maps to -1. When a province name appears twice in the data, only
                // the last id is kept.
                activity.provinceIds[activity.getString(R.string.select_province)] = -1

                dpr.data!!.mapIndexed { _, value -> activity.provinceIds[value.valueEn] = value.id }
            }
            else
            {
                activity.provinceIds[activity.getString(R.string.select_province)] = -1

                dpr.data!!.mapIndexed { _, value -> activity.provinceIds[value.valueAr] = value.id }
            }

            val sort = activity.provinceIds
            activity.provinceIds = sort

            // spinner entries are the province names in sorted order
            val cities_Array = TreeSet(sort.keys).toTypedArray()
            val cyties_adapter: ArrayAdapter<String> = ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, cities_Array)
            activity.findViewById<Spinner>(R.id.spi_province).adapter = cyties_adapter

            // A null provinceIdText means no province was saved, and provinces are requested
            // again. Otherwise the saved name for the current locale is selected when it is
            // non-empty. The exception is an Arabic name stored as the text "null", which also
            // triggers a reload.
            if (this.activity.provinceIdText != null)
            {
                if (!AppUtils.helpers.isArabicLocale(activity))
                {
                    if (this.activity.province != "")
                    {
                        activity.findViewById<Spinner>(R.id.spi_province).setSelection(cyties_adapter.getPosition(activity.province))
                    }
                }
                else
                {
                    if (activity.provinceAr == "null")
                    {
                        activity.viewModel.loadProvinces(activity.cityId)

                    }
                    else
                    {
                        if (activity.provinceAr != null && activity.provinceAr != "")
                        {
                            activity.findViewById<Spinner>(R.id.spi_province).setSelection(cyties_adapter.getPosition(activity.provinceAr))
                        }
                    }
                }
            }
            else
            {
                activity.viewModel.loadProvinces(activity.cityId)
            }

            this.activity.provinceIdText?.let { activity.provinceId = it }

            // After this reset, a second call finds provinceIdText as "-1" with empty names, so it
            // neither selects nor reloads, and provinceId becomes "-1".
            activity.province = ""
            activity.provinceAr = ""
            activity.provinceIdText = "-1"
        }
    }
}
