/*
 * A tap opens a dialog only when the row's product has stock above zero. The dialog holds a
 * NumberPicker bounded by the item's minQuantity and maxQuantity. Picker changes go to a
 * PickerValueChangeListener, which shares the isClicked Ref with the OK handler,
 * CartDialogClickListener. The row, store, user and device details are passed straight through to
 * that handler.
 */
package app.adapters

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.shop.ini.R
import kotlin.jvm.internal.Ref

/**
 * Opens a quantity picker for one cart row, and OK passes the choice on to
 * CartDialogClickListener.
 */
class QuantityPickerClickListener( val adapter: CartProductAdapter,  val position: Int,  val isClicked: Ref.BooleanRef,  val holder: CartProductAdapter.CartViewHolder,  val storeId: String?,  val userId: String,  val city: String,  val quantity: Int,  val maxQuantity: Int,  val deviceId: String,  val deviceType: String,  val deviceToken: String) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // With a stock of 0 or less, the tap does nothing.
        if (adapter.cartList[position].pstock  > 0) {
            val inflater = (adapter.context as Activity).layoutInflater
        // A null root means the root layout parameters in the dialog layout are not applied.
        val dialogView: View = inflater.inflate(R.layout.number_picker_dialog, null)

        val numberPicker = dialogView.findViewById<NumberPicker>(R.id.dialog_number_picker)
        // maxValue is set before minValue, and minValue must not exceed maxValue or NumberPicker
        // throws IllegalArgumentException.
        numberPicker.maxValue=adapter.cartList[position].maxQuantity
        numberPicker.minValue=adapter.cartList[position].minQuantity
        // With wrapping off, scrolling stops at the bounds instead of cycling from the maximum
        // back to the minimum.
        numberPicker.wrapSelectorWheel = false
        numberPicker.setOnValueChangedListener(PickerValueChangeListener(adapter, isClicked))

        val ps = MaterialAlertDialogBuilder(adapter.context, R.style.MyDialogTheme)
        ps.setView(dialogView).setTitle(adapter.context.getString(R.string.quantity_select))
            .setPositiveButton(
                adapter.context.resources.getString(R.string.ok),
                CartDialogClickListener(
                    adapter,
                    isClicked,
                    position,
                    holder,
                    storeId,
                    userId,
                    city,
                    quantity,
                    maxQuantity,
                    deviceId,
                    deviceType,
                    deviceToken
                )
            )


        // The dialog's buttons exist only after show(), so the styling has to come after it.
        val positiveButton: Button = ps.show().getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setTextColor(Color.WHITE)
        positiveButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        // This later call wins, so the OK text ends up colorBlack and bold.
        positiveButton.setTextColor(ContextCompat.getColor(positiveButton.context, R.color.colorBlack))

        }
    }
}
