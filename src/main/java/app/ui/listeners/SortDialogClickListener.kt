/*
 * Opens a full-screen, dismissable sort dialog whose radio buttons are built in code from six
 * labels, in Arabic or English depending on the current locale. The shared SortOptionCheckListener
 * reacts to each change of the checked button, and the apply and cancel buttons each get a handler
 * bound to the dialog.
 */
package app.ui.listeners

import android.app.Dialog
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.fragments.ProductListFragment
import android.view.ViewGroup
import android.view.Window

class SortDialogClickListener(private val fragment: ProductListFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = fragment.context!!
        val dialog = Dialog(context, R.style.Theme_Dialog)
        val window = dialog.window!!
        // Makes the dialog window fill the screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.custom_dialog_sort)

        val btn_apply = dialog.findViewById<AppCompatButton>(R.id.btn_apply)
        val btn_cancel = dialog.findViewById<AppCompatButton>(R.id.btn_cancel)

        // Both branches add six labels, and their order sets each radio button's position in the
        // group.
        var result = java.util.ArrayList<String>()


        if (AppUtils.helpers.isArabicLocale(context)) {
            result.add("شعبية")
            result.add("السعر الاعلى الى الادنى")
            result.add("السعر من الارخص للاعلى")
            result.add("الأحدث أولاً")
            result.add("الخصم - من الأعلى إلى الأقل")
            result.add("الخصم - من الأقل إلى الأعلى")
        }else{
            result.add("Popularity")
            result.add("Price - High to Low")
            result.add("Price - Low to High")
            result.add("Newest First")
            result.add("Discount - High to Low")
            result.add("Discount - Low to High")
        }


        val group = dialog.findViewById<RadioGroup>(R.id.sort_rg)

        var i = 0
        while (i < result.size) {
            // The buttons get no id of their own, so RadioGroup assigns a generated id to each
            // child added without one, and that id is what checkedId refers to.
            val rb = RadioButton(fragment.context)
            rb.text = result[i]
            group.addView(rb)
            i++
        }
        btn_apply.setOnClickListener(DialogCancelClickListener(dialog))
        btn_cancel.setOnClickListener(DismissDialogClickListener(dialog))
        dialog.show()
        // The listener is set after show, and nothing is missed because no button starts checked.
        group.setOnCheckedChangeListener(SortOptionCheckListener)
    }

}
