/*
 * OK handler for SearchListAlgoliaDetailsActivity's sort dialog: stores the checked position in
 * filterSpanCount, shows a toast, and sets selectedSort before resetSearch runs.
 */
package app.search.listeners

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Toast
import com.shop.ini.R
import com.shop.ini.search.SearchListAlgoliaDetailsActivity

internal class SortOptionClickListener(var searchActivity: SearchListAlgoliaDetailsActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val lw = (dialog as AlertDialog).listView
        val checkedItem = lw.adapter.getItem(lw.checkedItemPosition).toString()
        searchActivity.filterSpanCount = lw.checkedItemPosition
        Toast.makeText(
            searchActivity,
            searchActivity.getString(R.string.sort_by) + " " + lw.adapter.getItem(lw.checkedItemPosition),
            Toast.LENGTH_LONG
        ).show()
        // The checked label must be a key of sortOptions with a string value, or this cast throws.
        searchActivity.selectedSort = searchActivity.sortOptions[checkedItem] as String
        searchActivity.resetSearch()
    }


}
