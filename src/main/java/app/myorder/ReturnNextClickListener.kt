/*
 * Handles the Next button of a per-item return form, working on state shared through
 * ReturnItemFragment's companion fields: the return models, products, stock map and
 * selectedPosition. A click sets the current model's replace_or_return to "1", copies the note and
 * quantity fields from the fragment's root view, and checks that the note, quantity and an image
 * are all present. If they are, it either advances selectedPosition and shows a new fragment for
 * the next product, or on the last product passes the product count and models to
 * ReturnReplaceActivity.submitReturn.
 */
package app.myorder

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.shop.ini.R
import com.shop.ini.myorder.ReturnItemFragment
import com.shop.ini.myorder.ReturnReplaceActivity

class ReturnNextClickListener(private val fragment: ReturnItemFragment) : View.OnClickListener {

    // Stores the entered return details of the current item, then shows the next item or submits the return.
    override fun onClick(view: View) {
        // The model is written before validation, so a rejected click still leaves the typed note
        // and quantity stored.
        ReturnItemFragment.returnModels?.let { it[ReturnItemFragment.selectedPosition]?.replace_or_return = "1" }
        ReturnItemFragment.returnModels?.let {
            it[ReturnItemFragment.selectedPosition]?.note = fragment.rootView.findViewById<EditText>(R.id.edit_add_note).getText().toString()
        }
        ReturnItemFragment.returnModels?.let {
            it[ReturnItemFragment.selectedPosition]?.quantity = fragment.rootView.findViewById<EditText>(R.id.edt_qty).getText().toString()
        }
        // An empty note or quantity, or no image, shows allfieldsrequired and leaves the position
        // unchanged; a null model at this index throws at the !!.
        if (ReturnItemFragment.returnModels?.get(ReturnItemFragment.selectedPosition)?.note.equals("") ||
            ReturnItemFragment.returnModels?.get(ReturnItemFragment.selectedPosition)?.quantity.equals("") ||
            ReturnItemFragment.returnModels?.get(ReturnItemFragment.selectedPosition)!!.imageToShow == null) {
            Toast.makeText(
                fragment.activity,
                R.string.allfieldsrequired,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Example: with 3 products, positions 0 and 1 move on to the next item's fragment, and
            // position 2 submits.
            if (ReturnItemFragment.selectedPosition != ReturnItemFragment.products!!.size - 1) {
                // The shared index is raised before newInstance, so the new fragment is built for
                // the next product.
                ReturnItemFragment.selectedPosition++
                val fragment1 =
                    ReturnItemFragment.newInstance(ReturnItemFragment.products!!, ReturnItemFragment.stockMap!!, ReturnItemFragment.returnModels!!, fragment.activity!!, ReturnItemFragment.selectedPosition)
                (fragment.activity as ReturnReplaceActivity?)?.showFragment(fragment1)
            } else {
                (fragment.activity as ReturnReplaceActivity).submitReturn(
                    ReturnItemFragment.products!!.size,
                    ReturnItemFragment.returnModels!!
                )
            }
        }
    }
}
