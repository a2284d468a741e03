/*
 * Opens a single-choice sort dialog whose options are the keys of the activity's sortMap, in that
 * map's iteration order, with selectedSortIndex pre-checked; confirming hands off to
 * SortDialogClickListener.
 */
package app.sellerlist

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.shop.ini.R
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity

class SellerSortClickListener(private val activity: SellerListAlgoliaDetailsActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val dialogBuilder = AlertDialog.Builder(activity, R.style.Theme_Dialog)
        dialogBuilder.setTitle(activity.getString(R.string.txt_sort))
        val arrayOptions: Array<String> = activity.sortMap.keys.toTypedArray()
        // The item listener is null, so tapping an option only moves the check mark; only the
        // positive button has a listener.
        dialogBuilder.setSingleChoiceItems(arrayOptions, activity.selectedSortIndex, null)
        dialogBuilder.setPositiveButton(android.R.string.ok, SortDialogClickListener(activity))
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
        // getButton only returns the button after show(), so the styling has to follow show().
        val buttonOk = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        buttonOk.setTextColor(ContextCompat.getColor(activity, R.color.colorGreen))
        buttonOk.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
    }
}
