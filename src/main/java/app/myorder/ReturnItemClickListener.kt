/*
 * Saves the current return item's note and quantity into its model and marks it "2", then refuses
 * with a toast if note, quantity or image is missing. Otherwise it opens a fragment for the next
 * product, or on the last one submits all models. Position, products and models are read from the
 * ReturnItemFragment class, not the fragment instance.
 */
package app.myorder

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.shop.ini.R
import com.shop.ini.myorder.ReturnItemFragment
import com.shop.ini.myorder.ReturnReplaceActivity

class ReturnItemClickListener(private val fragment: ReturnItemFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        ReturnItemFragment.returnModels?.get(ReturnItemFragment.selectedPosition)?.setReplace_or_return("2")
        ReturnItemFragment.returnModels?.get(ReturnItemFragment.selectedPosition)?.setNote(fragment.requireView().findViewById<EditText>(R.id.edit_add_note).getText().toString())
        ReturnItemFragment.returnModels?.get(ReturnItemFragment.selectedPosition)?.setQuantity(fragment.requireView().findViewById<EditText>(R.id.edt_qty).getText().toString())

        // Because the fields were stored above, a rejected click still leaves the typed note and
        // quantity in the model.
        if ((ReturnItemFragment.returnModels?.get(ReturnItemFragment.selectedPosition)?.getNote()).equals("") ||
            (ReturnItemFragment.returnModels?.get(ReturnItemFragment.selectedPosition)?.getQuantity()).equals("") ||
            ReturnItemFragment.returnModels?.get(ReturnItemFragment.selectedPosition)!!.imageToShow == null)
        {
            Toast.makeText(fragment.activity, R.string.allfieldsrequired, Toast.LENGTH_SHORT).show()
            return
        }

        // For example, with three products, positions 0 and 1 advance and position 2 submits.
        if (ReturnItemFragment.selectedPosition != ReturnItemFragment.products!!.size - 1)
        {
            ReturnItemFragment.selectedPosition++
            (fragment.activity as ReturnReplaceActivity?)!!.showFragment(ReturnItemFragment.newInstance(
                ReturnItemFragment.products!!, ReturnItemFragment.stockMap!!,
                ReturnItemFragment.returnModels!!, fragment.activity!!, ReturnItemFragment.selectedPosition))
        } else (fragment.activity as ReturnReplaceActivity).submitReturn(ReturnItemFragment.products!!.size, ReturnItemFragment.returnModels!!)
    }
}
