/*
 * Opens a single-choice sort dialog for SearchListAlgoliaDetailsActivity. The dialog lists the
 * keys of sortOptions, preselects index filterSpanCount, and passes the OK press to
 * SortOptionClickListener.
 */
package app.search.listeners

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.shop.ini.R
import com.shop.ini.search.SearchListAlgoliaDetailsActivity

class SortClickListener(private val activity: SearchListAlgoliaDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val builder = AlertDialog.Builder(activity,R.style.Theme_Dialog)
        builder.setTitle(activity.getString(R.string.txt_sort))
        val items = activity.sortOptions.keys.toTypedArray()
        // A null item listener means a tap only moves the radio selection, and nothing runs until
        // OK.
        builder.setSingleChoiceItems(items, activity.filterSpanCount, null)
        builder.setPositiveButton(android.R.string.ok, SortOptionClickListener(activity))
        val alert = builder.create()
        alert.show()
        // getButton returns the button only after show(), so the styling has to follow show().
        val button: Button = alert.getButton(DialogInterface.BUTTON_POSITIVE)
        button.setTextColor(ContextCompat.getColor(activity,R.color.colorGreen))
        button.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
    }
}
