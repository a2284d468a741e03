/*
 * Opens a single-choice sort dialog that lists the activity's sortOptions keys, with the row at
 * index filterBarSpan preselected. Pressing OK hands the choice to SortItemSelectListener. The
 * positive button is restyled only after show(), because the dialog's buttons exist only once it
 * is shown.
 */
package app.productlist

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.shop.ini.R
import com.shop.ini.productList.ProductListActivity

class SortDialogClickListener(private val activity: ProductListActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // With no results the click does nothing, so no dialog opens.
        if (activity.hasResults) {
            val alertBuilder = AlertDialog.Builder(activity, R.style.Theme_Dialog)
            alertBuilder.setTitle(activity.getString(R.string.txt_sort))
            val options =
                activity.sortOptions.keys.toTypedArray()
            // The null listener means ticking a row only moves the check mark; the choice is read
            // when OK is pressed.
            alertBuilder.setSingleChoiceItems(options, activity.filterBarSpan, null)
            alertBuilder.setPositiveButton(
                android.R.string.ok,
                SortItemSelectListener(activity)
            )
            val dialog = alertBuilder.create()
            dialog.show()
            val btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            btn.setTextColor(ContextCompat.getColor(activity, R.color.colorGreen))
            btn.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        }
    }
}
