/*
 * Opens a quantity dialog for one cart row. When the product has stock, it builds a NumberPicker
 * bounded by the item's minQuantity and maxQuantity and shows it in a Material dialog whose OK
 * button runs GoodQuantityClickListener. The picker's change listener and the OK handler receive
 * the same Ref.BooleanRef, so a flag set by one is seen by the other. adapter.context has to be an
 * Activity, because both the inflater and the OK label are reached through that cast.
 */
package app.adapters

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.shop.ini.R
import kotlin.jvm.internal.Ref

internal class CartListQuantityPickerClickListener (private val adapter: CartListAdapter,
                                            private val position: Int,
                                            private val isClicked: Ref.BooleanRef,
                                            private val holder: CartListAdapter.CartItemHolder,
                                             private val productId: String?,
                                            private val userId: String,
                                            private val deviceId: String,
                                            private val deviceType: String,
                                             private val deviceToken: String)
    : View.OnClickListener {
    /**
     * A row whose pstock is zero or below ignores the click, so no dialog opens.
     */
    override fun onClick(view: View) {
        // The quantity picker is only offered while the product is in stock
        if (adapter.cartItems[position].pstock > 0) {
            val inflater = ((adapter.context) as Activity).layoutInflater

            val mView = inflater.inflate(R.layout.number_picker_dialog, null)

            val numberPicker = mView.findViewById(R.id.dialog_number_picker) as NumberPicker
            numberPicker.maxValue = adapter.cartItems[position].maxQuantity
            numberPicker.minValue = adapter.cartItems[position].minQuantity

            // With wrapping off, scrolling past maxQuantity stops there instead of jumping back to
            // minQuantity.
            numberPicker.wrapSelectorWheel = false
            numberPicker.setOnValueChangedListener(QuantityPickerListener(adapter,isClicked))

            val builder = MaterialAlertDialogBuilder(adapter.context, R.style.MyDialogTheme)
            builder.setView(mView)
            builder.setTitle(adapter.context.getString(R.string.quantity_select))
            builder.setPositiveButton((adapter.context as Activity).resources.getString(R.string.ok),
                GoodQuantityClickListener(adapter,
                    isClicked,
                    position,
                    holder,
                    productId,
                    userId,
                    deviceId,
                    deviceType,
                    deviceToken))

            // The positive button only exists once the dialog is shown, so styling it has to
            // follow show(). The last setTextColor call is the one that takes effect, leaving the
            // text black.
            val dialog = builder.show()
            val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button.setTextColor(Color.WHITE)
            button.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            button.setTextColor(
                ContextCompat.getColor(
                    button.context,
                    R.color.colorBlack
                )
            )
        }
    }

}
