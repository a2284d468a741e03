/*
 * Applies the sort option checked in the dialog. It stores the checked index in filterBarSpan so
 * the next dialog preselects that row. It then shows a toast naming the option, maps the label
 * through sortOptions to selectedSort and reloads the products.
 */
package app.productlist

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Toast
import com.shop.ini.R
import com.shop.ini.productList.ProductListActivity

class SortItemSelectListener(private val activity: ProductListActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Despite its name, this holds the dialog's ListView; its checkedItemPosition gives the
        // chosen row.
        val selectedPosition = (dialog as AlertDialog).listView
        val model =
            selectedPosition.adapter.getItem(selectedPosition.checkedItemPosition).toString()
        activity.filterBarSpan = selectedPosition.checkedItemPosition
        Toast.makeText(
            activity,
            activity.getString(R.string.sort_by) + " " + selectedPosition.adapter
                .getItem(selectedPosition.checkedItemPosition),
            Toast.LENGTH_LONG
        ).show()
        activity.selectedSort = activity.sortOptions[model]!!
        activity.reloadProducts()
    }
}
