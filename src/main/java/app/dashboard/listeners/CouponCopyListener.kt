/*
 * Click handler that copies the coupon field's current text to the system clipboard as plain text,
 * then shows a short copied toast. It needs the fragment attached to an activity, since
 * requireActivity throws otherwise.
 */
package app.dashboard.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.shop.ini.R
import com.shop.ini.fragments.home.DashboardTestFragment

class CouponCopyListener(private val fragment: DashboardTestFragment, private val etCouponCode: AppCompatEditText) : View.OnClickListener {
    override fun onClick(v: View) {
        val clipboard = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip; the pasted content is the field text.
        val clip = ClipData.newPlainText("Copied Text", etCouponCode.text.toString())
        clipboard.setPrimaryClip(clip)
        Toast.makeText(fragment.requireActivity(), fragment.requireActivity().resources.getString(R.string.copied), Toast.LENGTH_SHORT).show()
    }

}
