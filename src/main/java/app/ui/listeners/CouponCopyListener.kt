/*
 * Copies the coupon code shown in a profile-screen field to the system clipboard when clicked,
 * then confirms with a short toast. The fragment supplies the context for both steps.
 */
package app.ui.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.shop.ini.R
import com.shop.ini.fragments.ProfileFragment

class CouponCopyListener(
    private val fragment: ProfileFragment,
    private val couponField: AppCompatEditText
) : View.OnClickListener {

    override fun onClick(view: View) {
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The field's text is read at click time, so edits made after setup are copied too.
        val clip: ClipData = ClipData.newPlainText("Copied Text", couponField.text.toString())
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            fragment.requireContext(),
            fragment.requireContext().resources.getString(R.string.copied),
            Toast.LENGTH_SHORT
        ).show()
    }
}
