/*
 * Opens a single-choice sort dialog listing the activity's sort option labels, with the entry at
 * index spanCount preselected, and hands the OK press to SortOptionClickListener.
 */
package app.brandlist

import android.app.AlertDialog
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.shop.ini.R
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity

class SortDialogClickListener(private val activity: BrandListAlgoliaDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val b = AlertDialog.Builder(activity, R.style.Theme_Dialog)
        b.setTitle(activity.getString(R.string.txt_sort))
        val types = activity.sortOptions.keys.toTypedArray()
        b.setSingleChoiceItems(types, activity.spanCount, null)
        b.setPositiveButton(android.R.string.ok, SortOptionClickListener(activity))
        val dialog = b.create()
        dialog.show()
        // The dialog's buttons exist only after show(), so the OK button is styled green and bold
        // here.
        val btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        btnPositive.setTextColor(ContextCompat.getColor(activity, R.color.colorGreen))
        btnPositive.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
    }
}
