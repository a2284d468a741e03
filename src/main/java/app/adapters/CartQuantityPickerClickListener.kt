/*
 * Opens a quantity dialog for a cart row. On click it builds an AlertDialog holding a NumberPicker
 * bounded by the good's min and max quantity, attaches PickerValueListener to the picker and
 * CartItemClickListener to the positive button, then shows the dialog and styles that button. Both
 * listeners get the same isClicked Ref.BooleanRef and parent adapter, so a flag set by one is
 * visible to the other.
 */
package app.adapters

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import app.adapters.CartAdapter.CartViewHolder
import com.shop.ini.R
import kotlin.jvm.internal.Ref

class CartQuantityPickerClickListener (  private val parent: CartAdapter,
                                      private val position: Int,
                                      private val isClicked: Ref.BooleanRef,
                                      private val holder: CartViewHolder,
                                      private val shopId: String?,
                                      private val userId: String,
                                      private val city: String,
                                      private val quantity: Int,
                                      private val productId: Int,
                                      private val deviceId: String,
                                      private val deviceType: String,
                                      private val deviceToken: String) : View.OnClickListener {

    override fun onClick(view: View) {
        val builder = AlertDialog.Builder(parent.context, R.style.MyDialogTheme)
        // parent.context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        val inflater = (parent.context as Activity).layoutInflater
        val dialogView = inflater.inflate(R.layout.number_picker_dialog, null)
        builder.setTitle(parent.context.getString(R.string.quantity_select))
        builder.setMessage(parent.context.getString(R.string.choose_number))
        builder.setView(dialogView)
        val picker = dialogView.findViewById(R.id.dialog_number_picker) as NumberPicker
        // The picker range comes from the good's stored limits, so minQuantity 1 and maxQuantity 5
        // allow choices 1 through 5.
        picker.maxValue = parent.goods[position].maxQuantity.toInt()
        picker.minValue = parent.goods[position].minQuantity.toInt()
        // Stops the wheel from wrapping from the maximum back to the minimum.
        picker.wrapSelectorWheel = false
        picker.setOnValueChangedListener(PickerValueListener(parent,isClicked))
        // Only a positive button is set, so the dialog can only be left without confirming by back
        // or an outside tap.
        builder.setPositiveButton(android.R.string.yes, CartItemClickListener (
                parent,
                isClicked,
                position,
                holder,
                shopId,
                userId,
                city,
                quantity,
                productId,
                deviceId,
                deviceType,
                deviceToken))

        val alertDialog=builder.create()
        alertDialog.show()

        // getButton can return null before the dialog is shown, so the styling has to come after
        // show().
        val btn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        btn.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        btn.setBackgroundColor(ContextCompat.getColor(btn.context, R.color.colorGreen))
        btn.setTextColor(ContextCompat.getColor(btn.context, android.R.color.white))



    }
}
