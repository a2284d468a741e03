/*
 * Builds and shows the sort dialog, listing the keys of the activity's sortOptions with the
 * position in spanCountArabic preselected; pressing OK hands the choice to SortChoiceListener.
 */
package app.group.listing

import android.app.AlertDialog
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.shop.ini.R
import com.shop.ini.group.GroupListAlgoliaDetailsActivity

class SortOptionsClickListener constructor(private val activity: GroupListAlgoliaDetailsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.apply {
            val dialog = AlertDialog.Builder(activity, R.style.Theme_Dialog)
            dialog.setTitle(getString(R.string.txt_sort))
            // Row order follows the map's key order, and SortChoiceListener looks each label up
            // again in the same map.
            val items: Array<String> = sortOptions.keys.toTypedArray()
            dialog.setSingleChoiceItems(items, spanCountArabic, null)
            dialog.setPositiveButton(android.R.string.ok, SortChoiceListener(activity))
            val alert: AlertDialog = dialog.create()
            alert.show()
            // The button exists only after show(), and -1 is DialogInterface.BUTTON_POSITIVE, the
            // OK button set above.
            val pbutton: Button = alert.getButton(-1)
            pbutton.setTextColor(ContextCompat.getColor(activity, R.color.colorGreen))
            pbutton.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        }
    }

}
