/*
 * Click handler that builds and shows the single-choice sort dialog for SearchActivity, lists the
 * keys of sortOptions with the entry at getColumnCount checked, and gives the OK button to
 * SortDialogOkListener.
 */
package app.search.listeners

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.shop.ini.R
import com.shop.ini.search.SearchActivity

internal class SortDialogOpener(var searchActivity: SearchActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // setup the alert builder
        val builder: AlertDialog.Builder = AlertDialog.Builder(searchActivity, R.style.Theme_Dialog)
        builder.setTitle(searchActivity.getString(R.string.txt_sort))
        val sorts: Array<String> = searchActivity.sortOptions.keys.toTypedArray()

        // add a radio button list
        val checkedItem = searchActivity.getColumnCount()
        // With a null item listener, a tap only moves the check, and the choice is read when OK is
        // pressed.
        builder.setSingleChoiceItems(sorts, checkedItem, null)

        // add OK button
        builder.setPositiveButton(android.R.string.ok, SortDialogOkListener(searchActivity))

        // create and show the alert dialog
        val dialog: AlertDialog = builder.create()
        dialog.show()
        // The button is styled after show, because getButton can return null before the dialog is
        // shown.
        val positive: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positive.setTextColor(ContextCompat.getColor(searchActivity, R.color.colorGreen))
        positive.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
    }
}
