/*
 * When its view is tapped, copies the coupon's code to the system clipboard as plain text labelled
 * "Copied Text", then shows a short toast with the copied string resource.
 */
package app.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.coupon.CouponItem
import com.shop.ini.R
import com.shop.ini.coupon.CouponListActivity

class CouponCopyClickListener( val context: CouponListActivity,  val couponData: CouponItem) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", couponData.code)
        // setPrimaryClip replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            context, context.resources
                .getString(R.string.copied), Toast.LENGTH_SHORT
        ).show()

    }
}
