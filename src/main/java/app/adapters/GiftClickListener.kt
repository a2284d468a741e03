/*
 * Handles a click on one gift-list product. If the product allows gifts, it starts
 * PlaceOrderActivity with the checkout state this listener was built with, plus the gift id, the
 * "gift" origin and the coupon code taken from the current activity's intent. Otherwise it shows
 * an alert with the locale's "not applicable" text. The alert's OK button hands the same checkout
 * state, without this product, to GiftOrderClickListener.
 */
package app.adapters

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.place_order.GiftListActivity
import com.shop.ini.place_order.PlaceOrderActivity
import com.shop.ini.webservice.response.giftlist.Productlist
import com.shop.ini.webservice.response.payment.PaymentDetailsModel
import java.io.Serializable

class GiftClickListener(private val product: Productlist, private val activity: GiftListActivity, private val cartDetails: List<*>?, private val goodDetails: List<*>?, private val paymentWisePriceList: List<*>?, private val paymentDetails: PaymentDetailsModel?, private val splitOrder: String, private val additionalShippingPrice: String, private val additionalShippingTax: String) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only a giftApplicable of exactly 1 opens checkout with this gift; any other value leads
        // to the alert.
        if (product.giftApplicable == 1) {
            val id = product.id
            val intent = Intent(activity, PlaceOrderActivity::class.java)
            // The three lists are cast to a non-null Serializable, so each must be a non-null
            // Serializable object here, or the cast throws.
            intent.putExtra(activity.getString(R.string.cart_details), cartDetails as Serializable)
            intent.putExtra(activity.getString(R.string.good_deatils), goodDetails as Serializable)
            intent.putExtra(activity.getString(R.string.payment_wise_price_list), paymentWisePriceList as Serializable)
            intent.putExtra(activity.getString(R.string.payment_details), paymentDetails)
            intent.putExtra(activity.getString(R.string.from_key), "gift")
            intent.putExtra(activity.getString(R.string.gift_id), id)
            // These three keys are literal strings, while the other keys come from string
            // resources.
            intent.putExtra("split_order", splitOrder)
            intent.putExtra("additional_shipping_price", additionalShippingPrice)
            intent.putExtra("additional_shipping_tax", additionalShippingTax)
            // the applied coupon, which the total above already counts, goes back with it
            intent.putExtra("coupon_code", activity.intent.getStringExtra("coupon_code"))
            activity.startActivity(intent)
        } else {
            val dialog = AlertDialog.Builder(activity).create()
            if (dialog != null) {
                dialog.setTitle(activity.getString(R.string.gift_list))
            }
            // Arabic locales get giftNotApplicableTextAr; every other locale gets
            // giftNotApplicableTextEng.
            if (AppUtils.helpers.isArabicLocale(activity)) {
                if (dialog != null) {
                    dialog.setMessage(product.giftNotApplicableTextAr)
                }
            } else if (dialog != null) {
                dialog.setMessage(product.giftNotApplicableTextEng)
            }
            if (dialog != null) {
                // OK continues the order through GiftOrderClickListener with the unchanged
                // checkout state and no gift id.
                dialog.setButton("OK", GiftOrderClickListener(activity, cartDetails, goodDetails, paymentWisePriceList, paymentDetails, splitOrder, additionalShippingPrice, additionalShippingTax))
            }
            if (dialog != null) {
                dialog.setIcon(R.drawable.gift_error_outline)
            }
            if (dialog != null) {
                dialog.show()
            }
        }
    }
}
