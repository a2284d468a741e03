/*
 * Opens the gift list screen from checkout. It passes the total as a Double, the seller, goods and
 * per-payment price lists as Serializable extras, and the payment details, applied coupon and
 * split-order flag. The extra shipping price and tax are passed as strings. The launch only
 * happens when paymentDetails and its total_amount are both non-null. The draw radio button is
 * unchecked on every click, whether or not the screen opened.
 */
package app.checkout.ui

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import com.shop.ini.R
import com.shop.ini.place_order.GiftListActivity
import com.shop.ini.place_order.PlaceOrderActivity
import java.io.Serializable

class GiftListDraftClickListener(private val activity:PlaceOrderActivity):View.OnClickListener {

     override fun onClick(v: View?) {

         activity.paymentDetails?.total_amount?.let {
             val d = activity.paymentDetails!!.total_amount!!
             val sellerInfo = activity.splitOrderSellers
             val goods = activity.goods
             val paymentPriceList = activity.paymentWisePrices
             val paymentDetails = activity.paymentDetails
             val intent = Intent(activity, GiftListActivity::class.java)
             intent.putExtra(activity.getString(R.string.total_price_key), d.toDouble())
             // array of cart details
             intent.putExtra(activity.getString(R.string.cart_details), sellerInfo as Serializable)
             // These casts need the lists to be Serializable at runtime; otherwise a
             // ClassCastException is thrown before startActivity.
             intent.putExtra(activity.getString(R.string.good_deatils), goods as Serializable)
             intent.putExtra(activity.getString(R.string.payment_wise_price_list), paymentPriceList as Serializable)
             // payment details
             intent.putExtra(activity.getString(R.string.payment_details), paymentDetails )
             // the coupon the total counts goes along, to come back with the gift
             intent.putExtra("coupon_code", activity.appliedCoupon)
             intent.putExtra("split_order", activity.splitOrder)
             // Both values go through toString, so the receiving screen must parse them back into
             // numbers.
             intent.putExtra("additional_shipping_price", activity.additionalShippingPrice.toString())
             intent.putExtra("additional_shipping_tax", activity.additionalShippingTax.toString())
             activity.startActivity(intent)
         }

         activity.findViewById<RadioButton>(R.id.rbEnterDraw).isChecked = false
     }
}
