/*
 * OK handler for SearchActivity's sort dialog: stores the checked position via setColumnCount,
 * shows the chosen label in a toast, and sets selectedSort before searching again.
 */
package app.search.listeners

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Toast
import com.shop.ini.R
import com.shop.ini.search.SearchActivity

internal class SortDialogOkListener(var searchActivity: SearchActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val lw = (dialog as AlertDialog).listView
        val checkedItem = lw.adapter.getItem(lw.checkedItemPosition).toString()
        searchActivity.setColumnCount(lw.checkedItemPosition)
        Toast.makeText(
            searchActivity,
            searchActivity.getString(R.string.sort_by) + " " + lw.adapter.getItem(lw.checkedItemPosition),
            Toast.LENGTH_LONG
        ).show()
        // The labels come from sortOptions' keys, so this lookup maps the label to its sort value.
        searchActivity.selectedSort = searchActivity.sortOptions[checkedItem] as String
        searchActivity.resetAndSearch()
    }


}
