/*
 * Checks the cart before checkout. When every check passes, it packs the payment and cart state
 * from CartActivity into a PaymentDetailsModel and starts PlaceOrderActivity. The checks form one
 * else-if chain, so only the first failing one reports, in this order: missing address, incomplete
 * address, no payment choice, short wallet balance, then stock warnings. It relies on
 * CartPaymentSelectListener having already set the payment fields and filteredGoods on the same
 * activity.
 */
package app.cart.handlers

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.util.AppUtils
import app.util.FileUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.shop.ini.R
import com.shop.ini.brandlist.cart.CartActivity
import com.shop.ini.place_order.PlaceOrderActivity
import com.shop.ini.webservice.response.payment.PaymentDetailsModel
import java.io.Serializable

class CheckoutClickListener(private val cartActivity: CartActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        // Error message shown in a dialog when the address is incomplete
        var errorMessage: String? = null

        // Check if the address information is available
        if (cartActivity.findViewById<TextView>(R.id.tvUser).text.toString().isEmpty()
            && cartActivity.findViewById<TextView>(R.id.tvUserAdd).text.toString().isEmpty()
        ) {
            // This applies only when both the name and the address text are empty; one filled
            // field lets this check pass.
            errorMessage = cartActivity.getString(R.string.add_ur_address)
        }

        // Check that the address details are complete
        else if (cartActivity.cityId.equals("0") || cartActivity.provinceCode.equals("0")) {
            // A cityId or provinceCode of "0" counts as incomplete; these first two branches only
            // set errorMessage and fall through to the dialog at the end.
            errorMessage = cartActivity.getString(R.string.please_complete_your_address)
        }

        // Check if a payment method has been selected
        else if (!cartActivity.paymentSelected) {
            errorMessage = cartActivity.getString(R.string.select_payment_method)
            // This failure uses a toast and returns at once, unlike the address errors, which
            // reach showErrorDialog.
            FileUtils.showToast(cartActivity, errorMessage)
            return
        }

        // Check if the wallet balance is sufficient for wallet payments
        else if (cartActivity.totalAmount > cartActivity.walletBalance
            && cartActivity.paymentMethodId == 1
        ) {

            // This blocks only wallet payments (id 1), and only when the total strictly exceeds
            // the balance: a total of 120 against a balance of 100 stops here, while 100 against
            // 100, or any other method, goes on.
            AppUtils.helpers.showSnackbar(
                cartActivity.findViewById(android.R.id.content),
                cartActivity.getString(R.string.total_price_exceeds_wallet_balance),
                3,
                null
            )
            return
        }

        // Check if there are any stock warnings for items in the cart
        else if (cartActivity.stockWarnings!!.size != 0) {
            // Any non-empty stockWarnings list blocks checkout; stockWarnings must be non-null or
            // !! throws.
            val errorDialogBuilder =
                MaterialAlertDialogBuilder(cartActivity, R.style.AlertDialogTheme).apply {
                    setTitle(R.string.alert)
                    setMessage(
                        cartActivity.getString(
                            R.string.some_products_in_your_cart_has_less_stock_than_you_have_added_to_this_cart_please_update_your_cart
                        )
                    )
                    setPositiveButton(cartActivity.getString(R.string.ok), DismissDialogClickListener.INSTANCE)
                }
            errorDialogBuilder.show()
            return
        }

        // If all conditions are met, proceed to place the order
        else {
            // cartId, paymentMethodId, paymentMethodName, paymentButtonText, cityId and
            // provinceCode must all be non-null by now, or !! throws before the next screen opens.
            val paymentDetails = PaymentDetailsModel(
                cartActivity.sellerId,
                cartActivity.cartId!!,
                cartActivity.paymentMethodId!!,
                cartActivity.paymentMethodName!!,
                cartActivity.paymentButtonText!!,
                cartActivity.totalAmount,
                cartActivity.bagTotal,
                cartActivity.deliveryCharge,
                cartActivity.userId,
                cartActivity.splitMode,
                cartActivity.cityId!!,
                cartActivity.provinceCode!!
            )
            // The model is kept on the activity as well as sent in the Intent.
            cartActivity.paymentDetails = paymentDetails

            cartActivity.startActivity(
                Intent(
                    cartActivity,
                    PlaceOrderActivity::class.java
                ).apply {
                    // Each cast to Serializable throws if the value is null or not Serializable;
                    // filteredGoods is the list refilled by the payment listener in splitMode 1.
                    putExtra(cartActivity.getString(R.string.cart_details), cartActivity.splitOrderSellers as Serializable)
                    putExtra(cartActivity.getString(R.string.good_deatils), cartActivity.filteredGoods as Serializable)
                    putExtra(cartActivity.getString(R.string.payment_wise_price_list), cartActivity.paymentWisePrices as Serializable)
                    putExtra(cartActivity.getString(R.string.payment_details), paymentDetails)
                    putExtra(cartActivity.getString(R.string.from_key), cartActivity.screenName)
                    putExtra(cartActivity.getString(R.string.gift_id), 0)
                    // deliveryType goes out under the split_order key and must be non-null.
                    putExtra("split_order", cartActivity.deliveryType!!)
                    // The additional shipping values travel as strings via toString.
                    putExtra("additional_shipping_price", cartActivity.additionalShipping.toString())
                    putExtra("additional_shipping_tax", cartActivity.additionalShippingTax.toString())
                })
            return
        }

        // This is reached only from the two address branches, since every other branch returns
        // earlier.
        if (errorMessage != null)
            cartActivity.showErrorDialog(errorMessage)
    }
}
