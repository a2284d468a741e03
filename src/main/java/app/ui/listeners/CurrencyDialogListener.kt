/*
 * Handles a pick in the profile screen's currency dialog. It shows the chosen code in the
 * fragment's currency field, sets it in the shared helpers and saves it under the user_currency
 * preference. It then asks the landing activity to restart to the profile and closes the dialog.
 */
package app.ui.listeners

import android.content.DialogInterface
import app.util.AppUtils
import app.util.PreferenceUtility
import com.shop.ini.R
import com.shop.ini.fragments.ProfileFragment
import com.shop.ini.landing.LandingActivity

class CurrencyDialogListener(private val fragment: ProfileFragment) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (i) {
            // Index 0 picks USD. Every other index, including one out of range, falls through to
            // IQD.
            0 -> {
                fragment.tvCurrency.setText(fragment.getString(R.string.usd_currency))
                AppUtils.helpers.setCurrencyCode(fragment.getString(R.string.usd_currency))
                PreferenceUtility.getInstance(fragment.requireContext()).putString(
                    "user_currency",
                    fragment.getString(R.string.usd_currency)
                )
                PreferenceUtility.getInstance(fragment.requireContext()).getString(
                    "user_currency",
                    ""
                )!!
            }
            else -> {
                fragment.tvCurrency.setText(fragment.getString(R.string.iqd_currency))
                AppUtils.helpers.setCurrencyCode(fragment.getString(R.string.iqd_currency))
                PreferenceUtility.getInstance(fragment.requireContext()).putString(
                    "user_currency",
                    fragment.getString(R.string.iqd_currency)
                )
                // Only the IQD branch also reloads the price text from preferences, with an empty
                // string as the default.
                AppUtils.helpers.setPriceText(
                    PreferenceUtility.getInstance(fragment.requireContext()).getString(AppUtils.priceText, "")!!
                )
                PreferenceUtility.getInstance(fragment.requireContext()).getString(
                    "user_currency",
                    ""
                )!!
            }
        }

        (fragment.activity as LandingActivity).restartToProfile()
        // Dismissal follows the restart request, after the new currency is already stored.
        di.dismiss()
    }
}
