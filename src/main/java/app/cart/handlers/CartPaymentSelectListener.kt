/*
 * Reacts to a payment radio choice in the cart by recording the chosen method on CartActivity and
 * rebuilding the cart list for it. The checked button's view id doubles as the payment method id.
 * CheckoutClickListener later reads paymentSelected, paymentMethodId, paymentMethodName and
 * paymentButtonText from the same activity. In splitMode 0 a SellerCartAdapter is rebuilt. In
 * splitMode 1 a CartAdapter is rebuilt and filteredGoods is refilled with the goods that accept
 * the chosen method.
 */
package app.cart.handlers

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CartAdapter
import app.adapters.SellerCartAdapter
import com.shop.ini.R
import com.shop.ini.brandlist.cart.CartActivity

class CartPaymentSelectListener(private val cartActivity: CartActivity) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val selectedRadioButton: RadioButton = cartActivity.paymentGroup.findViewById(checkedId)
        // The radio buttons' ids are used directly as payment method ids, matched below against 1,
        // 2 and 12.
        cartActivity.paymentMethodId = checkedId
        if (cartActivity.useUsdCurrency) {
            // With USD on, the name comes from a fixed English table rather than from the button
            // label, and an id outside 1, 2 and 12 keeps the previous name.
            cartActivity.paymentMethodName = when (checkedId) {
                1 -> "Wallet"
                12 -> "Cash On Delivery"
                2 -> "Credit Card"
                else -> cartActivity.paymentMethodName
            }
        } else {
            cartActivity.paymentMethodName = selectedRadioButton.text as String
        }
        cartActivity.paymentButtonText = selectedRadioButton.text as String
        // Checkout shows the select-payment toast and stops while this is false.
        cartActivity.paymentSelected = true
        if (cartActivity.splitMode == 0) {
            // The adapter is rebuilt rather than updated, so it receives the new paymentMethodId
            // along with paymentWisePrices; addressInfoId and deliveryType must be non-null here
            // or !! throws.
            cartActivity.sellerCartAdapter = SellerCartAdapter(
                cartActivity,
                cartActivity.sellerSplits,
                cartActivity.cartId,
                cartActivity.viewModel,
                cartActivity.apiResponse,
                "cart",
                cartActivity.paymentMethodId,
                cartActivity,
                cartActivity.cityId.toString(),
                cartActivity.provinceCode?.toInt(),
                cartActivity.addressInfoId!!.toInt(),
                cartActivity.deliveryType!!.toInt(),
                cartActivity.paymentWisePrices
            )
            // The layout manager and adapter are set again on each selection, replacing whatever
            // rvCart showed before.
            cartActivity.findViewById<RecyclerView>(R.id.rvCart)!!.layoutManager = LinearLayoutManager(cartActivity, RecyclerView.VERTICAL, false)
            cartActivity.findViewById<RecyclerView>(R.id.rvCart)!!.adapter = cartActivity.sellerCartAdapter
            cartActivity.sellerCartAdapter!!.notifyDataSetChanged()
        } else if (cartActivity.splitMode == 1) {
            // goods and deliveryType must be non-null here or !! throws.
            cartActivity.cartAdapter = CartAdapter(
                cartActivity,
                cartActivity.goods!!,
                cartActivity.cartId,
                cartActivity.viewModel,
                "cart",
                1,
                cartActivity.paymentMethodId,
                cartActivity.deliveryType!!.toInt(),
                cartActivity.paymentWisePrices
            )
            cartActivity.findViewById<RecyclerView>(R.id.rvCart)!!.layoutManager = LinearLayoutManager(cartActivity, RecyclerView.VERTICAL, false)
            cartActivity.findViewById<RecyclerView>(R.id.rvCart)!!.adapter = cartActivity.cartAdapter
            cartActivity.cartAdapter?.notifyDataSetChanged()
            val selectedPaymentId = cartActivity.paymentMethodId!!
            if (cartActivity.splitMode == 1) {
                // filteredGoods is emptied and refilled on each selection, so in this mode it
                // holds only results for the latest choice; an id other than 1, 2 or 12 leaves it
                // empty.
                if (cartActivity.filteredGoods!!.isNotEmpty())
                    cartActivity.filteredGoods!!.clear()
                // Keep only the goods that accept the selected payment method
                when (selectedPaymentId) {
                    // Example: with three goods where only the second has payment_credit_card
                    // true, choosing id 2 leaves filteredGoods holding just that item, which
                    // checkout then sends to PlaceOrderActivity. Only an explicit true flag keeps
                    // an item.
                    2 -> {
                        for (i in 0 until (cartActivity.goods?.size ?: 0)) {
                            if (cartActivity.goods?.get(i)!!.payment_credit_card == true) {
                                cartActivity.filteredGoods!!.add(cartActivity.goods!![i])
                            }
                        }
                    }

                    1 -> {
                        for (i in 0 until (cartActivity.goods?.size ?: 0)) {
                            if (cartActivity.goods?.get(i)!!.payment_wallet == true) {
                                cartActivity.filteredGoods!!.add(cartActivity.goods!![i])
                            }
                        }
                    }

                    12 -> {
                        for (i in 0 until (cartActivity.goods?.size ?: 0)) {
                            if (cartActivity.goods?.get(i)!!.payment_cod == true) {
                                cartActivity.filteredGoods!!.add(cartActivity.goods!![i])
                            }
                        }
                    }
                }
            }
        }
    }
}
