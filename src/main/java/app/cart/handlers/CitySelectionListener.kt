/*
 * Reacts to a city choice on EditShippingAddressActivity by recoloring the shown label, resolving
 * the city id, requesting that city's provinces and attaching a province listener. Province
 * results come back through an EditProvinceLoadCallback observer, which this listener registers
 * only once. The nested listener then copies the chosen province's id and name into the activity's
 * address.
 */
package app.cart.handlers

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import app.util.AppUtils
import app.util.FileUtils
import app.util.PreferenceUtility
import com.shop.ini.R
import com.shop.ini.brandlist.cart.EditShippingAddressActivity

/**
 * ============================================================
 * CITY SELECTION LISTENER
 * ============================================================
 *
 * Handles city spinner selection in EditShippingAddressActivity.
 */
internal class CitySelectionListener(
    private var activity: EditShippingAddressActivity
) : AdapterView.OnItemSelectedListener {
    /**
     * Guards against adding another observer to provinceData on every selection, which would run
     * the callback several times for each load.
     */
    private var provinceObserverAdded = false

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val prefUtil = PreferenceUtility.getInstance(activity)
        // isDarkMode is true when the stored value is "light", which picks black text; any other
        // value picks white.
        val isDarkMode = prefUtil.getString("ISDARKMODE", "light")
            .equals("light")
        (parent!!.getChildAt(0) as? TextView)?.setTextColor(if (isDarkMode) Color.parseColor("#000000") else Color.parseColor("#FFFFFF"))

        // An empty cityIds skips both the lookup and the load; when the label is absent, the
        // label-to-id lookup yields the text "null".
        if (activity.cityIds.size > 0) {
            activity.cityId = "${activity.cityIds[parent.selectedItem.toString()]}"
            activity.cityIndex = position
            // Without a network connection, only a toast is shown and no provinces are requested.
            if (AppUtils.helpers.isNetworkAvailable(activity)) {
                activity.findViewById<ProgressBar>(R.id.pbAddress).visibility = View.VISIBLE
                activity.viewModel.loadProvinces(activity.cityId)
                activity.findViewById<Spinner>(R.id.spi_province).onItemSelectedListener =
                    ProvinceSelectionListener(activity)
            } else {
                FileUtils.showToast(activity, activity.getString(R.string.internet_connection))
            }
        }
        val activity2 = activity
        var data = activity2.cityId
        if (!provinceObserverAdded) {
            activity2.viewModel.provinceData.observe(activity, EditProvinceLoadCallback(activity))
            provinceObserverAdded = true
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    class ProvinceSelectionListener(
        private var activity: EditShippingAddressActivity
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            activity.provinceId = "${activity.provinceIds[parent?.selectedItem.toString()]}"
            activity.address?.provinceId = activity.provinceId
            activity.address?.province = parent?.selectedItem.toString()
            val data = activity.address
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

}
