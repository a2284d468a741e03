/*
 * Shows a non-cancelable add-card dialog when the bound view is clicked. It hands the dialog, its
 * card-number field and the registration fragment to the cancel and submit listeners, which decide
 * what happens next.
 */
package app.ui.listeners

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import com.shop.ini.R
import com.shop.ini.fragments.SellerRegWalletFragment

class AddCardClickListener(
    private val fragment: SellerRegWalletFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Assumes the fragment is attached, because a null context throws here.
        val dialog = Dialog(fragment.context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_add_card)
        // Clears the window background so that only the layout's own drawn content is visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btn_submit = dialog.findViewById<AppCompatButton>(R.id.btn_submit)
        val btn_cancel = dialog.findViewById<AppCompatButton>(R.id.btn_cancel)
        val cardNoEt = dialog.findViewById<EditText>(R.id.card_no_edt)

        btn_cancel.setOnClickListener(AddCardCancelClickListener(dialog))
        btn_submit.setOnClickListener(CardNumberSubmitListener(cardNoEt, fragment, dialog))

        dialog.show()
    }

}
