/*
 * Opens a quantity dialog for a place-order goods row: a NumberPicker inside an AlertDialog. Value
 * changes go to QuantityValueChange, and the positive button goes to QuantityDialogClickListener
 * along with the row, user, city, device and quantity details. The change listener and the
 * positive handler share one Ref.BooleanRef, so a flag set while picking reaches the OK handler.
 */
package app.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Typeface
import android.view.View
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import com.shop.ini.R
import kotlin.jvm.internal.Ref

/**
 * Quantity picker for a PlaceOrderGoodsAdapter row. The picker's bounds come from the cartList entry, while
 * the minQuantity and maxQuantity arguments are only passed on to the OK handler.
 */
class QuantityAlertClickListener(
    private val adapter: PlaceOrderGoodsAdapter,
    private val position: Int,
    private val isClicked: Ref.BooleanRef,
    private val holder: PlaceOrderGoodsAdapter.CartViewHolder,
    private val productId: String?,
    private val userId: String,
    private val city: String,
    private val minQuantity: Int,
    private val maxQuantity: Int,
    private val deviceId: String,
    private val deviceType: String,
    private val deviceToken: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        val builder = AlertDialog.Builder(adapter.context, R.style.MyDialogTheme)
        // adapter.context is cast to Activity to get its inflater, so a context that is not an
        // Activity fails here with a ClassCastException.
        val inflater = (adapter.context as Activity).layoutInflater
        @SuppressLint("InflateParams") val mView =
            inflater.inflate(R.layout.number_picker_dialog, null)
        builder.setTitle(adapter.context.getString(R.string.quantity_select))
        builder.setMessage(adapter.context.getString(R.string.choose_number))
        builder.setView(mView)
        val numberPicker = mView.findViewById(R.id.dialog_number_picker) as NumberPicker
        // The cart entry's quantity fields are converted with toInt() before they bound the
        // picker. Wrapping is turned off so the wheel stops at either end.
        numberPicker.maxValue = adapter.cartList[position].maxQuantity.toInt()
        numberPicker.minValue = adapter.cartList[position].minQuantity.toInt()
        numberPicker.wrapSelectorWheel = false
        numberPicker.setOnValueChangedListener(QuantityValueChange(adapter, isClicked))


        builder.setPositiveButton(android.R.string.yes,
            QuantityDialogClickListener(
                adapter,
                isClicked,
                position,
                holder,
                productId,
                userId,
                city,
                minQuantity,
                maxQuantity,
                deviceId,
                deviceType,
                deviceToken
            )
        )

        // The buttons are built by create() and show(), so getButton returns the positive button
        // only after these calls. It is then given a bold face, a green background and white text.
        val dialog = builder.create()
        dialog.show()
        val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        button.setBackgroundColor(button.context.let { ContextCompat.getColor(it, R.color.colorGreen) })
        button.setTextColor(button.context.let { ContextCompat.getColor(it, android.R.color.white) })

    }


}
