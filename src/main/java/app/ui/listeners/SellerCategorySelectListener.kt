package app.ui.listeners

import android.view.View
import android.widget.AdapterView
import app.util.AppUtils
import com.shop.ini.fragments.SellerRegStepOneFragment

/**
 * Merchant-type spinner of seller registration step one: remembers the chosen merchant and its
 * position and loads that merchant type's membership plans. An unknown label leaves the plans
 * as they are.
 */
class SellerCategorySelectListener(private val fragment: SellerRegStepOneFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val label = parent?.getItemAtPosition(position)?.toString() ?: return
        val merchantId = fragment.merchantIds[label] ?: return
        fragment.pendingPosition = position
        fragment.selectedMerchantId = merchantId.toString()
        if (merchantId != -1) {
            val deviceId = AppUtils.helpers.getAndroidId(fragment.requireContext())!!
            fragment.fetchMembershipPlans(fragment.selectedMerchantId, deviceId, "android")
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
