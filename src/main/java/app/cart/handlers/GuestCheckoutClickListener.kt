/*
 * Runs the cart's checkout checks in a fixed order and, once all of them pass, builds the payment
 * details and opens PlaceOrderActivity with the cart data as extras. Every check reads state held
 * on CartActivity, so that state must be filled in before the button is pressed. The first failing
 * check shows its own message and ends the click, so the user sees one problem at a time.
 */
package app.cart.handlers

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.util.FileUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.shop.ini.R
import com.shop.ini.brandlist.cart.CartActivity
import com.shop.ini.place_order.PlaceOrderActivity
import com.shop.ini.webservice.response.payment.PaymentDetailsModel
import java.io.Serializable

/**
 * ============================================================
 * CHECKOUT CLICK LISTENER
 * ============================================================
 *
 * Handles the checkout button click — validates all fields before placing order.
 *
 * CLICK FLOW:
 * 1. Validate address (user OR address text filled)
 * 2. Validate neither city nor province is "0"
 * 3. Validate payment method selected
 * 4. Check for low-stock items → show alert
 * 5. Build PaymentDetailsModel
 * 6. For payment type 2: verify email not empty
 * 7. Navigate to PlaceOrderActivity
 */
internal class GuestCheckoutClickListener(
    private val cartActivity: CartActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val phone = cartActivity.findViewById<TextView>(R.id.tvUser).text.toString()
        val address = cartActivity.findViewById<TextView>(R.id.tvUserAdd).text.toString()

        // A when block takes only the first matching branch, so the order of these checks decides
        // which message appears; for example, an empty address with no payment method reports only
        // the address.
        when {
            // Rule 1: No address entered
            phone.isEmpty() && address.isEmpty() -> {
                cartActivity.showErrorDialog(cartActivity.getString(R.string.add_ur_address))
            }

            // Rule 2: City/Province not selected
            cartActivity.cityId.equals("0") || cartActivity.provinceCode.equals("0") -> {
                cartActivity.showErrorDialog(cartActivity.getString(R.string.please_complete_your_address))
            }

            // Rule 3: Payment method not selected
            !cartActivity.isPaymentMethodSelected -> {
                // A missing payment method gets a toast, unlike the dialogs shown for address
                // problems.
                FileUtils.showToast(cartActivity, cartActivity.getString(R.string.select_payment_method))
            }

            // Rule 4: Low stock items exist
            cartActivity.lowStockItems!!.size != 0 -> {
                MaterialAlertDialogBuilder(
                    cartActivity, R.style.AlertDialogTheme
                ).apply {
                    setTitle(R.string.alert)
                    setMessage(cartActivity.getString(R.string.some_products_in_your_cart_has_less_stock_than_you_have_added_to_this_cart_please_update_your_cart))
                    setPositiveButton(cartActivity.getString(R.string.ok), LowStockAlertDismissListener())
                    show()
                }
            }

            else -> {
                // Rule 5: Build payment details model
                cartActivity.paymentDetails = PaymentDetailsModel(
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

                // Rule 6: Payment type 2 requires an email
                if (cartActivity.paymentDetails!!.payment_type_id == 2) {
                    // A missing defaultAddressInfo is treated the same as an empty email.
                    val email = cartActivity.defaultAddressInfo?.email
                    if (email.isNullOrEmpty()) {
                        FileUtils.showMessageDialog(cartActivity, cartActivity.getString(R.string.email_issue))
                        return
                    }
                }

                // Rule 7: Navigate to PlaceOrderActivity
                val placeOrderIntent = Intent(cartActivity, PlaceOrderActivity::class.java).apply {
                    putExtra(cartActivity.getString(R.string.cart_details), cartActivity.splitOrderSellers as Serializable)
                    putExtra(cartActivity.getString(R.string.good_deatils), cartActivity.goods as Serializable)
                    putExtra(cartActivity.getString(R.string.payment_wise_price_list), cartActivity.paymentWisePrices as Serializable)
                    putExtra(cartActivity.getString(R.string.payment_details), cartActivity.paymentDetails)
                    putExtra(cartActivity.getString(R.string.from_key), cartActivity.screenName)
                    putExtra(cartActivity.getString(R.string.gift_id), 0)
                    // deliveryType must be non-null, and it is sent under the split_order key.
                    putExtra("split_order", cartActivity.deliveryType!!)
                    putExtra("additional_shipping_price", "${cartActivity.additionalShipping}")
                    putExtra("additional_shipping_tax", "${cartActivity.additionalShippingTax}")
                }
                cartActivity.startActivity(placeOrderIntent)
            }
        }
    }
}
