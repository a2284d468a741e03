/*
 * The third seller-registration step. It turns the prepaid option's label into a styled, clickable
 * span that SellerWalletSpan handles, and it hands pay-type changes and submit clicks to listeners
 * that receive this fragment. The companion's showThankYouDialog builds a non-cancellable result
 * dialog with the given texts, a red-cross image, a Play Store link and a done button.
 */
package com.shop.ini.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import app.ui.listeners.ThankYouDoneClickListener
import app.ui.listeners.PaymentModeListener
import app.ui.listeners.PlayStoreOpenClickListener
import app.ui.listeners.SellerRegStepThreeNextClickListener
import app.ui.listeners.SellerWalletSpan
import app.util.AppUtils

import com.shop.ini.R

class SellerRegStepThreeFragment : Fragment() {

    val TAG   = "SellerStepThreeFragment"
    lateinit var  paySubmitButton :AppCompatButton
    lateinit var payOptionGroup: RadioGroup
    private lateinit var prepaidRadio : RadioButton

    companion object {
        const val NO_VALUE = 0

        @JvmStatic
        fun showThankYouDialog(parent : SellerRegStepThreeFragment, content : String, sub_content: String) {
            // The `!!` means this throws if the parent fragment is not attached to a context.
            val dialog = Dialog(parent.context!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_thank_you)
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val contentTV  = dialog.findViewById<TextView>(R.id.content_tv)
            val btnDone    = dialog.findViewById<AppCompatButton>(R.id.btn_done)
            val linkToPlay = dialog.findViewById<TextView>(R.id.clickHereBtn)
            val subContentTV = dialog.findViewById<TextView>(R.id.subcontent_tv)
            val image = dialog.findViewById<ImageView>(R.id.thank_img)

            contentTV.text = content
            subContentTV.text = sub_content
            image.setImageResource(R.drawable.ic_red_cross_circle)

            linkToPlay.setOnClickListener(PlayStoreOpenClickListener(parent))
            // The dialog is non-cancellable, so only its own controls are left to act on it; the
            // done listener receives the dialog itself.
            btnDone.setOnClickListener(ThankYouDoneClickListener(dialog))
            dialog.show()
        }
    }

    // the chosen pay type (PaymentModeListener); -1 until one is chosen
    var stepNumber = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_seller_registration_part_three, container , false)

        payOptionGroup  = view.findViewById(R.id.pay_option_rg)
        paySubmitButton = view.findViewById(R.id.btn_pay_submit)
        prepaidRadio = view.findViewById(R.id.prepaid_rb)

        // Alter some parts of span
        val span = SpannableStringBuilder(context!!.getString(R.string.shopini_card))
        val walletClick = SellerWalletSpan(this)

        if(AppUtils.helpers.isArabicLocale(context)) {

            // The spans start at offset 25 in Arabic and 21 otherwise. They end at the length of
            // the radio's current layout text, not at the span string's length. If that length is
            // below the start, or beyond the span string, setSpan throws. For example, with a
            // 40-character label in Arabic, colour, size and click cover 25 to 40, but the
            // underline covers only 25 to 38.
            span.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorBlue)), 25, prepaidRadio.text.toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            span.setSpan(UnderlineSpan(), 25, prepaidRadio.text.toString().length -2, 0)
            span.setSpan(AbsoluteSizeSpan(15, true), 25, prepaidRadio.text.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(walletClick,25, prepaidRadio.text.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        } else {

            span.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorBlue)), 21, prepaidRadio.text.toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            span.setSpan(UnderlineSpan(), 21, prepaidRadio.text.toString().length -2, 0)
            span.setSpan(AbsoluteSizeSpan(15, true), 21, prepaidRadio.text.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(walletClick,21, prepaidRadio.text.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // LinkMovementMethod is what routes taps on the radio text to the SellerWalletSpan click
        // span.
        prepaidRadio.movementMethod = LinkMovementMethod.getInstance()
        prepaidRadio.setText(span)

        // The listener gets the fragment so it can record the chosen pay type on it.
        payOptionGroup.setOnCheckedChangeListener(PaymentModeListener(this))

        paySubmitButton.setOnClickListener(SellerRegStepThreeNextClickListener(this))
        return view
    }

    fun getPrepaidRadio() : RadioButton { return prepaidRadio }
}
