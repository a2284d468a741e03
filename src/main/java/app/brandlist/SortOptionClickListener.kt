/*
 * Applies the sort chosen in the dialog: the checked index is stored in spanCount so the dialog
 * reopens on it, the label is shown in a toast and mapped through sortOptions to selectedSort, and
 * then the activity resets and reloads its results.
 */
package app.brandlist

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Toast
import com.shop.ini.R
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity

class SortOptionClickListener(private val activity: BrandListAlgoliaDetailsActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val lw = (dialog as AlertDialog).listView
        val selectedItem = lw.adapter.getItem(lw.checkedItemPosition).toString()
        activity.spanCount = lw.checkedItemPosition
        Toast.makeText(
            activity, activity.getString(R.string.sort_by) + " "
                    + lw.adapter.getItem(lw.checkedItemPosition),
            Toast.LENGTH_LONG
        ).show()
        activity.selectedSort = activity.sortOptions[selectedItem]!!
        activity.resetAndReload()

    }
}
