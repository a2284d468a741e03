/*
 * Fills the province spinner of ShippingAddressActivity from a province response by rebuilding the
 * activity's provinceIds map of name to id. Names come from valueAr in an Arabic locale and from
 * valueEn otherwise. When no provinceCode is saved, the callback requests provinces for cityId
 * again; otherwise it preselects the saved name for the locale. Last, it resets the saved province
 * fields.
 */
package app.cart.handlers

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.brandlist.cart.ShippingAddressActivity
import com.shop.ini.webservice.response.ProvinceDataResoponse
import androidx.lifecycle.Observer
import java.util.TreeSet

class ShippingProvinceLoadCallback(private val activity: ShippingAddressActivity) : Observer<Any?>
{
    override fun onChanged(response: Any?)
    {
        // There is no success check here. A null response or a null data list throws at the first
        // !! in the loop, after the progress bar is already hidden.
        val dpr = response as ProvinceDataResoponse?
        activity.findViewById<ProgressBar>(R.id.pbAddress).visibility = View.GONE
        if (activity.provinceIds.size > 0)
        {
            activity.provinceIds.clear()
        }
        if (!AppUtils.helpers.isArabicLocale(activity))
        {
            // The placeholder maps to -1. Provinces that share a name keep the id of the last one.
            activity.provinceIds[activity.getString(R.string.select_province)] = -1

            for (i in dpr!!.data!!.indices)
            {
                activity.provinceIds[dpr.data!![i].valueEn] = dpr.data!![i].id
            }
        }
        else
        {
            activity.provinceIds[activity.getString(R.string.select_province)] = -1

            for (i in dpr!!.data!!.indices)
            {
                activity.provinceIds[dpr.data!![i].valueAr] = dpr.data!![i].id
            }
        }

        val sort = activity.provinceIds
        activity.provinceIds = sort

        // spinner entries are the province names in sorted order
        val cities_Array = TreeSet(sort.keys).toTypedArray()
        val cyties_adapter: ArrayAdapter<String> = ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, cities_Array)
        activity.findViewById<Spinner>(R.id.spi_province).adapter = cyties_adapter

        // A null provinceCode means nothing was saved, so provinces are requested again. Otherwise
        // an empty saved name leaves the selection as it is.
        if (activity.provinceCode == null)
        {
            activity.viewModel.loadProvinces(activity.cityId)
        }
        else
        {
            if (!AppUtils.helpers.isArabicLocale(activity))
            {
                if (!activity.provinceName.equals(""))
                {
                    activity.findViewById<Spinner>(R.id.spi_province).setSelection(cyties_adapter.getPosition(activity.provinceName))
                }
            }
            else
            {
                if (!activity.provinceNameAr.equals(""))
                {
                    activity.findViewById<Spinner>(R.id.spi_province).setSelection(cyties_adapter.getPosition(activity.provinceNameAr))
                }
            }
        }
        activity.provinceCode?.let { activity.provinceId = it }
        // After this reset, a second call sees provinceCode as "-1" rather than null, with empty
        // names, so it neither reloads nor selects, and provinceId becomes "-1".
        activity.provinceName = ""
        activity.provinceNameAr = ""
        activity.provinceCode = "-1"
    }
}
