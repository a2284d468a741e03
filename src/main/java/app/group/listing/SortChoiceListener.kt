/*
 * Applies the sort option chosen in the dialog opened by SortOptionsClickListener. It stores the
 * checked position in spanCountArabic, so the next dialog opens with it preselected, then shows a
 * toast naming the option and resets the products.
 */
package app.group.listing

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.ListView
import android.widget.Toast
import com.shop.ini.R
import com.shop.ini.group.GroupListAlgoliaDetailsActivity

class SortChoiceListener constructor(private val activity: GroupListAlgoliaDetailsActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, i: Int) {
        activity.apply {
            val alert: AlertDialog = dialog as AlertDialog
            val lw: ListView = alert.getListView()
            // The checked row, not the index i, picks the option, and its label is the key into
            // sortOptions; the !! below throws if the label has no entry.
            val sortKey = lw.adapter.getItem(lw.getCheckedItemPosition()).toString()
            spanCountArabic = lw.getCheckedItemPosition()
            Toast.makeText(activity, getString(R.string.sort_by) + " " + lw.adapter.getItem(lw.getCheckedItemPosition()), Toast.LENGTH_LONG).show()
            val parameter = sortOptions[sortKey]!!
            resetProducts()
        }
    }

}
