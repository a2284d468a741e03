/*
 * Dialog button handler that moves from the gift list to PlaceOrderActivity. It passes the cart,
 * goods, payment-wise prices, payment details, split-order flag and additional shipping price and
 * tax as intent extras, marked with from_key "gift" and gift id 0.
 */
package app.adapters

import android.content.DialogInterface
import android.content.Intent
import com.shop.ini.R
import com.shop.ini.place_order.GiftListActivity
import com.shop.ini.place_order.PlaceOrderActivity
import com.shop.ini.webservice.response.payment.PaymentDetailsModel
import java.io.Serializable

internal class GiftOrderClickListener(
        private val activity: GiftListActivity,
        private val cartDetails: List<*>?,
        private val goodDetails: List<*>?,
        private val paymentWisePriceList: List<*>?,
        private val paymentDetails: PaymentDetailsModel?,
        private val splitOrder: String,
        private val additionalShippingPrice: String,
        private val additionalShippingTax: String) : DialogInterface.OnClickListener {


    /**
     * The three lists are cast to Serializable, so each must be a non-null Serializable object at
     * run time, or the cast throws before startActivity is reached. Some extras use
     * string-resource keys and others use literal keys.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent(activity, PlaceOrderActivity::class.java)
        intent.putExtra(activity.getString(R.string.cart_details), cartDetails as Serializable)
        intent.putExtra(activity.getString(R.string.good_deatils), goodDetails as Serializable)
        intent.putExtra(activity.getString(R.string.payment_wise_price_list), paymentWisePriceList as Serializable)
        intent.putExtra(activity.getString(R.string.payment_details), paymentDetails)
        intent.putExtra(activity.getString(R.string.from_key), "gift")
        intent.putExtra(activity.getString(R.string.gift_id), 0)
        intent.putExtra("split_order", splitOrder)
        intent.putExtra("additional_shipping_price", additionalShippingPrice)
        intent.putExtra("additional_shipping_tax", additionalShippingTax)
        // the applied coupon, which the total above already counts, goes back with it
        intent.putExtra("coupon_code", activity.intent.getStringExtra("coupon_code"))
        activity.startActivity(intent)
    }

}
