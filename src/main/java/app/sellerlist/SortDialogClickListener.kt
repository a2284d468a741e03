/*
 * Handles a sort dialog click by reading the dialog's checked list row rather than the clicked
 * index. It stores that row's position and sort value on the activity, shows a toast naming it,
 * and then calls resetAndReload. The dialog must be an android.app.AlertDialog, or the cast fails.
 */
package app.sellerlist

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Toast
import com.shop.ini.R
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity

class SortDialogClickListener(private val activity: SellerListAlgoliaDetailsActivity) : DialogInterface.OnClickListener{
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        val selectedPosition = (dialogInterface as AlertDialog).listView
        val selectedItem = selectedPosition.adapter.getItem(selectedPosition.checkedItemPosition).toString()
        activity.selectedSortIndex = selectedPosition.checkedItemPosition
        Toast.makeText(activity,
        activity.getString(R.string.sort_by)+" "+selectedPosition.adapter.getItem(
        selectedPosition.checkedItemPosition),Toast.LENGTH_LONG).show()
        // The row's label must be a key of sortMap, otherwise the non-null assertion throws before
        // the reload.
        activity.selectedSort = activity.sortMap[selectedItem]!!
        activity.resetAndReload()

    }

}
