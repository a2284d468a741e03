/*
 * Applies the language picked in the profile dialog. Index 0 sets Arabic and 1 sets English, and
 * the picked index is recorded in the shared checkedItem ref.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.shop.ini.fragments.ProfileFragment
import com.shop.ini.landing.LandingActivity
import kotlin.jvm.internal.Ref

class LanguageChoiceListener(
    private val checkedItem: Ref.IntRef,
    private val fragment: ProfileFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (i) {
            0 -> {
                checkedItem.element = 0
                (fragment.activity as LandingActivity).setLanguage("ar")
            }
            1 -> {
                checkedItem.element = 1
                (fragment.activity as LandingActivity).setLanguage("en")
            }
        }
        // Any other index changes nothing but still closes the fragment's dialog, which must be
        // non-null here.
        fragment.dialog!!.dismiss()
    }
}
