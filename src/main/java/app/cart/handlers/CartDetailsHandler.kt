/*
 * Takes a cart-details response and writes it into the CartActivity's fields and views. It
 * switches between the empty-cart and full-cart layouts, then works out delivery, extra charges
 * and the total, and formats each amount according to the currency settings. It shows the address
 * and builds the payment radio buttons on the first load only. Last, it fills item ids, zero-stock
 * ids and payment-wise prices, then binds either a per-seller adapter (excludeFrmOrderSplit 0) or
 * a per-item adapter (1). All state lives on the activity, so charges must be set before they are
 * formatted, and itemIds and goods must be filled before the payment JSON is read per item.
 */
package app.cart.handlers

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.CartAdapter
import app.adapters.SellerCartAdapter
import app.outline.ViewUtils
import app.util.AppUtils
import app.util.PreferenceUtility
import com.shop.ini.R
import com.shop.ini.brandlist.cart.CartActivity
import com.shop.ini.webservice.response.cart.CartDetailsStepOneResponse
import com.shop.ini.webservice.response.cart.PaymentType
import com.shop.ini.webservice.response.cart.PaymentWisePrice
import androidx.lifecycle.Observer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Observes a LiveData of Any and treats every value it receives as a CartDetailsStepOneResponse.
 * Each call rewrites the activity's totals, lists and adapters from scratch, except the payment
 * radio group, which is built once.
 */
class CartDetailsHandler(private val activity: CartActivity) : Observer<Any> {

    override fun onChanged(response: Any) {
        // The unchecked cast throws ClassCastException if the observed LiveData ever emits another
        // type.
        val loginResponse = response as CartDetailsStepOneResponse
        val helpers = AppUtils.helpers
        // The progress bar is hidden before the success check, so it also disappears when the cart
        // turns out to be empty.
        activity.pbCart.visibility = View.GONE

        // A success value of "0" means an empty cart. That same "0" is saved under CART_COUNT, the
        // content and bottom bars are hidden, and the early return leaves every price, list and
        // adapter field as the previous response set it.
        if (loginResponse.success == "0") {
                val configval1 = PreferenceUtility.getInstance(activity)
                configval1.putString(
                    "CART_COUNT",
                    loginResponse.success
                )
                activity.nsvCart.visibility = View.GONE
                activity.rlBottomViewMain.visibility = View.GONE
                activity.rlBottomView.visibility = View.GONE
                activity.emptyCart.visibility = View.VISIBLE
                return
            }else
            {
                // These views are made visible again because an earlier empty response may have
                // hidden them.
                activity.nsvCart.visibility = View.VISIBLE
                activity.rlBottomViewMain.visibility  = View.VISIBLE
                activity.rlBottomView.visibility  = View.VISIBLE
                activity.emptyCart.visibility  = View.GONE
            }

        activity.imageLink       = loginResponse.imglink
        activity.excludeFrmOrderSplit     = loginResponse.excludeFrmOrderSplit
        if (!loginResponse.wallet.isNullOrEmpty()) {
            activity.walletBalance = loginResponse.wallet!!.toDouble()
        }

            activity.setLabels()

        // Reset to zero before summing so that repeated responses don't pile up charges. If
        // excludeFrmOrderSplit is neither 0 nor 1, the delivery charge stays 0.0.
        activity.deliveryCharge = 0.0

     if (activity.excludeFrmOrderSplit==0) {
                // Sums every seller's shipping amount. For example, amounts "5.0" and "2.5" give
                // deliveryCharge 7.5. An empty list gives the range 0..-1, so the loop is skipped
                // and the charge stays 0.0. A null list throws at the !! on size.
                for (i in 0..loginResponse?.splitOrderSellerShipping?.size!!.minus(1)) {
                    activity.deliveryCharge = activity.deliveryCharge?.plus(
                        loginResponse!!.splitOrderSellerShipping?.get(i)!!.shippingAmount!!.toDouble()
                    )!!

                }

            }else if (activity.excludeFrmOrderSplit==1) {
                // In non-split mode the delivery charge is the single order-level shippingPrice,
                // which must be non-null.
                activity.deliveryCharge = loginResponse.shippingPrice!!.toDouble()
            }

        activity.additionalShippingTax = 0.0
        // totalAdditionalShippingcostVal feeds additionalShippingTax, which is shown in
        // rlCostOfAdditionalShippingTax and tvCostOfAdditionalShippingTax. A blank value leaves it
        // at the 0.0 set just above.
        if (!loginResponse.totalAdditionalShippingcostVal.isNullOrEmpty()) {
            activity.additionalShippingTax = loginResponse.totalAdditionalShippingcostVal!!.toDouble()
        }

        activity.additionalShipping = 0.0
        // totalTaxVal feeds additionalShipping, which is shown in rlCostOfAdditionalShipping and
        // tvCostOfAdditionalShipping.
        if (!loginResponse.totalTaxVal.isNullOrEmpty()) {
            activity.additionalShipping = loginResponse.totalTaxVal!!.toDouble()
        }



        if (loginResponse.totalProductPrice.toString().isNotEmpty())
        {
            // An empty string skips this assignment, so bagTotal keeps whatever value the activity
            // already held.
            activity.bagTotal = loginResponse.totalProductPrice!!.toDouble()
        }

        // The total adds the computed delivery charge to the server's order value. For example,
        // totalOrderval 100.0 plus delivery 7.5 gives 107.5.
        activity.totalAmount = loginResponse.totalOrderval!! + activity.deliveryCharge

        // discountCharges is not set here and is compared as a string. Only negative zero ("-0.0")
        // hides the row, so a positive 0.0 discount still shows it.
        if (activity.discountCharges.toString() == "-0.0") {
            activity.rlDiscount.visibility = View.GONE
        } else {

            activity.rlDiscount.visibility = View.VISIBLE

        }
        // The string check hides the row only for exactly positive zero ("0.0"). The same test
        // applies to additionalShipping below.
        if (activity.additionalShippingTax.toString() == "0.0") {
            activity.rlCostOfAdditionalShippingTax.visibility = View.GONE
        } else {

            activity.rlCostOfAdditionalShippingTax.visibility = View.VISIBLE

        }
        if (activity.additionalShipping.toString() == "0.0") {
            activity.rlCostOfAdditionalShipping.visibility = View.GONE
        } else {

            activity.rlCostOfAdditionalShipping.visibility = View.VISIBLE

        }

            // useUsdCurrency picks the layout family, and AppUtils.currencyCode then picks USD or
            // IQD formatting within it. These choices give four branches that each set the same
            // eight text views.
            if(activity.useUsdCurrency){
                if (AppUtils.currencyCode == activity.getString(R.string.usd_currency)) {
                    activity.tvBagTotal.text = ViewUtils.appendPriceText(activity.bagTotal, helpers, StringBuilder(), ' ', activity, R.string.usd_currency)
                    activity.tvDeliveryCharge.text = ViewUtils.appendPriceText(activity.deliveryCharge, helpers, StringBuilder(), ' ', activity, R.string.usd_currency)
                    activity.tvTotalAmt.text = ViewUtils.appendPriceText(activity.totalAmount, helpers, StringBuilder(), ' ', activity, R.string.usd_currency)
                    activity.bottomTotalAmt.text = ViewUtils.appendPriceText(activity.totalAmount, helpers, StringBuilder(), ' ', activity, R.string.usd_currency)
                    activity.tvDiscountCharges.text = ViewUtils.appendPriceText(activity.discountCharges, helpers, StringBuilder(), ' ', activity, R.string.usd_currency)
                    activity.tvCostOfAdditionalShipping.text = ViewUtils.appendPriceText(activity.additionalShipping, helpers, StringBuilder(), ' ', activity, R.string.usd_currency)
                    activity.tvCostOfAdditionalShippingTax.text = ViewUtils.appendPriceText(activity.additionalShippingTax, helpers, StringBuilder(), ' ', activity, R.string.usd_currency)
                    // The wallet text starts from the builder returned for tvWallet and is
                    // formatted through toStringValue on the Double's string form, not through
                    // appendPriceText like the other amounts.
                    val wallectAmount3 = ViewUtils.textBuilder(activity.tvWallet)
                        .append(helpers.toStringValue(activity.walletBalance.toString()))
                    wallectAmount3.append(' ')
                    wallectAmount3.append(activity.getString(R.string.usd_currency))
                    activity.tvWallet.text = wallectAmount3.toString()
                }else{
                    // In the IQD case each amount is formatted into a fresh builder, and then the
                    // currency suffix is appended and the text is set on the target view.
                    ViewUtils.appendCurrencySuffixAndSet(StringBuilder().also { ViewUtils.appendFormattedPrice(helpers, activity, activity.bagTotal, it) }, ' ', activity, R.string.iqd_currency, activity.tvBagTotal)
                    ViewUtils.appendCurrencySuffixAndSet(StringBuilder().also { ViewUtils.appendFormattedPrice(helpers, activity, activity.deliveryCharge, it) }, ' ', activity, R.string.iqd_currency, activity.tvDeliveryCharge)
                    ViewUtils.appendCurrencySuffixAndSet(StringBuilder().also { ViewUtils.appendFormattedPrice(helpers, activity, activity.totalAmount, it) }, ' ', activity, R.string.iqd_currency, activity.tvTotalAmt)
                    ViewUtils.appendCurrencySuffixAndSet(StringBuilder().also { ViewUtils.appendFormattedPrice(helpers, activity, activity.totalAmount, it) }, ' ', activity, R.string.iqd_currency, activity.bottomTotalAmt)
                    ViewUtils.appendCurrencySuffixAndSet(StringBuilder().also { ViewUtils.appendFormattedPrice(helpers, activity, activity.discountCharges, it) }, ' ', activity, R.string.iqd_currency, activity.tvDiscountCharges)
                    ViewUtils.appendCurrencySuffixAndSet(StringBuilder().also { ViewUtils.appendFormattedPrice(helpers, activity, activity.additionalShipping, it) }, ' ', activity, R.string.iqd_currency, activity.tvCostOfAdditionalShipping)
                    ViewUtils.appendCurrencySuffixAndSet(StringBuilder().also { ViewUtils.appendFormattedPrice(helpers, activity, activity.additionalShippingTax, it) }, ' ', activity, R.string.iqd_currency, activity.tvCostOfAdditionalShippingTax)
                    val wallectAmount2 = ViewUtils.textBuilder(activity.tvWallet)
                    ViewUtils.appendFormattedPrice(helpers, activity, activity.walletBalance, wallectAmount2)
                    wallectAmount2.append(' ')
                    wallectAmount2.append(activity.getString(R.string.iqd_currency))
                    activity.tvWallet.text = wallectAmount2.toString()
                }

            }else{
                // In this case all amounts use the strike_line string resource with two-decimal
                // values and no currency name.
                if (AppUtils.currencyCode == activity.getString(R.string.usd_currency)) {
                    // Each call sets the struck-through price on the given view and returns the next view
                    val tvBagTotal2 = ViewUtils.formatStrikeAndFind(activity, R.string.strike_line, arrayOf<Any?>(helpers.formatTwoDecimals(activity.bagTotal)), activity.tvBagTotal, R.id.tvDeliveryCharge) as TextView
                    val tvDeliveryCharge2 = ViewUtils.formatStrikeAndFind(activity, R.string.strike_line, arrayOf<Any?>(helpers.formatTwoDecimals(activity.deliveryCharge)), tvBagTotal2, R.id.tvDiscountCharges) as TextView
                    val tvDiscountCharges2 = ViewUtils.formatStrikeAndFind(activity, R.string.strike_line, arrayOf<Any?>(helpers.formatTwoDecimals(activity.discountCharges)), tvDeliveryCharge2, R.id.tvCostOfAdditionalShipping) as TextView
                    val tvCostOfAdditionalShipping3 = ViewUtils.formatStrikeAndFind(activity, R.string.strike_line, arrayOf<Any?>(helpers.formatTwoDecimals(activity.additionalShipping)), tvDiscountCharges2, R.id.tvCostOfAdditionalShippingTax) as TextView
                    // The variable names lag one step behind the views.
                    // tvCostOfAdditionalShippingTax3 is the view found by R.id.tvTotalAmt and gets
                    // totalAmount on the next line. tvWallet2 is the bottomTotalAmt view, so the
                    // id order here must match the order of the values.
                    val tvCostOfAdditionalShippingTax3 = ViewUtils.formatStrikeAndFind(activity, R.string.strike_line, arrayOf<Any?>(helpers.formatTwoDecimals(activity.additionalShippingTax)), tvCostOfAdditionalShipping3, R.id.tvTotalAmt) as TextView
                    val tvWallet2  =   ViewUtils.formatStrikeAndFind(activity, R.string.strike_line, arrayOf<Any?>(helpers.formatTwoDecimals(activity.totalAmount)), tvCostOfAdditionalShippingTax3, R.id.bottomTotalAmt) as TextView
                    val tvWallet3 = ViewUtils.formatStrikeAndFind(activity, R.string.strike_line, arrayOf<Any?>(helpers.formatTwoDecimals(activity.totalAmount)), tvWallet2, R.id.tvWallet) as TextView
                    // The last view returned by the chain is tvWallet, and it is set directly
                    // because no further view follows it.
                    tvWallet3.text = activity.resources.getString(
                        R.string.strike_line,
                        helpers.formatTwoDecimals(activity.walletBalance)
                    )
                }else{


                        // The IQD currency name is placed before the price here. Bag total and the
                        // bottom total always use formatPriceWithCurrency.
                        val bagTotalText = StringBuilder().also { ViewUtils.appendCurrencyPrefix(activity, R.string.iqd_currency, it, ' ') }.
                      append(helpers.formatPriceWithCurrency(activity,activity.bagTotal)).toString()

                    activity.tvBagTotal.text = bagTotalText
                    // An exact 0.0 delivery charge is shown with formatTwoDecimals instead of
                    // formatPriceWithCurrency. The total, extra charges and wallet below follow
                    // the same rule.
                    val deliveryChargeText =
                        StringBuilder()
                            .also { ViewUtils.appendCurrencyPrefix(activity, R.string.iqd_currency, it, ' ') }
                            .append(
                                if (activity.deliveryCharge.toString() != "0.0") helpers.formatPriceWithCurrency(activity,activity.deliveryCharge) else
                                    helpers.formatTwoDecimals(activity.deliveryCharge)).toString()

                    activity.tvDeliveryCharge.text = deliveryChargeText


                    val totalAmountText = StringBuilder().also { ViewUtils.appendCurrencyPrefix(activity, R.string.iqd_currency, it, ' ') }.
                    append(if (activity.totalAmount.toString() != "0.0") helpers.formatPriceWithCurrency(activity,activity.totalAmount) else
                    helpers.formatTwoDecimals(activity.totalAmount)).toString()

                    activity.tvTotalAmt.text = totalAmountText




                    // Despite its name, tvDeliveryCharge holds the bottom-bar total text built
                    // from totalAmount.
                    val tvDeliveryCharge =  StringBuilder().also { ViewUtils.appendCurrencyPrefix(activity, R.string.iqd_currency, it, ' ') }.
                    append(helpers.formatPriceWithCurrency(activity,activity.totalAmount)).toString()

                    activity.bottomTotalAmt.text = tvDeliveryCharge


                    val discountText = StringBuilder()
                        .also { ViewUtils.appendCurrencyPrefix(activity, R.string.iqd_currency, it, ' ') }
                        .append(
                            if (activity.discountCharges.toString() != "-0.0")
                                helpers.formatPriceWithCurrency(activity,activity.discountCharges)
                            else
                                helpers.formatTwoDecimals(activity.discountCharges)
                        ).toString()


                    activity.tvDiscountCharges.text = discountText


                    val additionalShippingText = StringBuilder()
                        .also { ViewUtils.appendCurrencyPrefix(activity, R.string.iqd_currency, it, ' ') }
                        .append(
                            if (activity.additionalShipping.toString() != "0.0")
                                helpers.formatPriceWithCurrency(activity,activity.additionalShipping)
                            else
                                helpers.formatTwoDecimals(activity.additionalShipping)
                        ).toString()

                    activity.tvCostOfAdditionalShipping.text = additionalShippingText


                    val additionalShippingTaxText = StringBuilder()
                        .also { ViewUtils.appendCurrencyPrefix(activity, R.string.iqd_currency, it, ' ') }
                        .append(
                            if (activity.additionalShippingTax.toString() != "0.0")
                                helpers.formatPriceWithCurrency(activity,activity.additionalShippingTax)
                            else
                                helpers.formatTwoDecimals(activity.additionalShippingTax)
                        ).toString()

                    activity.tvCostOfAdditionalShippingTax.text = additionalShippingTaxText


                    // The wallet text starts from the builder for tvWallet, not from an empty
                    // StringBuilder like the other amounts.
                    val walletInfo = ViewUtils.textBuilder(activity.tvWallet)
                        .also { ViewUtils.appendCurrencyPrefix(activity, R.string.iqd_currency, it, ' ') }
                        .append(
                            if (activity.walletBalance.toString() != "0.0")
                                helpers.formatPriceWithCurrency(activity,activity.walletBalance)
                            else
                                helpers.formatTwoDecimals(activity.walletBalance)
                        ).toString()

                    activity.tvWallet.text = walletInfo

                }
            }

        // Any exception from the address display is printed and swallowed, so the payment, list
        // and adapter setup below still runs. showAddress gets the response's address before
        // defaultAddressInfo is stored and updateViews runs.
        try {
            activity.showAddress(loginResponse.defaultAddressinfo)
            activity.defaultAddressInfo = loginResponse.defaultAddressinfo
            activity.updateViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        val paymethodlist = loginResponse.paymethodlist
        val productpaymentlist = loginResponse.productpaymentlist
        // Assigned on every response, including when the response carries null.
        activity.productPaymentList = productpaymentlist
        // The radio group is built only on the first response. Later responses keep the existing
        // buttons and the user's selection. paymethodlist must be non-null on that first load, and
        // asReversed makes the server's last method the first button.
        if (activity.isFirstLoad) {
            val paymentTypeList = paymethodlist!!.asReversed()
            activity.isFirstLoad = false
            val radioGroup = activity.findViewById<View>(R.id.radio_group) as RadioGroup
            val count = paymentTypeList.size
            // Clears any children already in the group before the generated buttons are added.
            radioGroup.removeAllViews()
            for (i in 0 until count) {
                val radioButton = RadioButton(activity)
                // Each button takes the payment method's id, so the checked-change listener
                // receives that id as checkedId. Two methods with the same id would give two
                // buttons with one id.
                radioButton.id = paymentTypeList[i].id
                radioButton.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack))
                radioButton.highlightColor = Color.parseColor("#0000FF")
// Outside light mode, the button tint switches between the normal colour when unchecked and the
// highlight colour when checked.
if (helpers.getThemeMode(activity) != "light") {
    val colorControlHighlight = Color.parseColor("#0000FF")
    val colorControlNormal = Color.parseColor("#FFFFFF")

    // Define the states and colors for the ColorStateList
    val states = arrayOf(
        intArrayOf(-android.R.attr.state_checked), // unchecked state
        intArrayOf(android.R.attr.state_checked)   // checked state
    )
    val colors = intArrayOf(
        colorControlNormal,      // color when unchecked
        colorControlHighlight    // color when checked
    )

    // Create ColorStateList and apply it
    val colorStateList = ColorStateList(states, colors)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        radioButton.buttonTintList = colorStateList
    }
    // SRC_IN makes the tint replace the button drawable's own colour. API 29 and later set it
    // through BlendMode and older versions through the PorterDuff mode.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        radioButton.buttonTintBlendMode = BlendMode.SRC_IN
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        @Suppress("DEPRECATION")
        radioButton.buttonTintMode = PorterDuff.Mode.SRC_IN
    }
    radioButton.invalidate()
}
                // Checking before addView lets RadioGroup record the checked id. If several
                // methods are flagged selected, each added checked button unchecks the previous
                // one, so the last one added wins.
                if (paymentTypeList[i].isSelected) radioButton.isChecked = true
                // The useUsdCurrency flag selects nameAr as the label, and the per-item payment
                // names below use the same rule.
                radioButton.text = if (activity.useUsdCurrency) paymentTypeList[i].nameAr
                else paymentTypeList[i].name
                radioGroup.addView(radioButton)
            }
            // The listener is attached after all buttons are added, so the initial checks above do
            // not fire it.
            radioGroup.setOnCheckedChangeListener(CartPaymentSelectListener(activity))
        }

        if (loginResponse.goods != null) {

            // itemIds is replaced and goods is emptied on every response with goods. goods is only
            // refilled in the excludeFrmOrderSplit 1 branch. orderId ends up as the last item's
            // orderId.
            activity.itemIds = ArrayList()
            activity.goods!!.clear()
            for (i in 0..loginResponse.goods!!.size.minus(1)) {
                activity.itemIds!!.add(loginResponse.goods!![i].itemId)
                activity.orderId = loginResponse.goods!![i].orderId!!.toInt()
            }
            activity.itemIds.toString()
        }

        val SortedProduct: List<PaymentWisePrice>? = loginResponse.paymentWisePriceList
        // A null list keeps the previous paymentWisePrices. Otherwise a fresh list is filled with
        // the response's entries.
        if (SortedProduct != null) {
            activity.paymentWisePrices = ArrayList()
            activity.paymentWisePrices!!.clear()

            activity.paymentWisePrices!!.addAll(SortedProduct)
           activity.paymentWisePrices!!.size.toString()
        }

        if (loginResponse.goods != null) {
            activity.zeroStockIds = ArrayList()
            activity.zeroStockIds!!.clear()
            for (i in 0..loginResponse.goods!!.size.minus(1)) {


                // An item counts as out of stock when the string form of pstock is exactly "0".
                if (loginResponse.goods!![i].pstock.toString() == "0") {

                    activity.zeroStockIds!!.add(loginResponse.goods!![i].itemId)


                }
            }
            activity.zeroStockIds!!.size.toString()
        }



        // Split mode groups goods by seller. The activity's splitOrderSellerShipping list is
        // refilled in place, and the response list, addressInfoId and deliveryType must all be
        // non-null here.
        if (loginResponse.excludeFrmOrderSplit==0)
        {
            activity.splitOrderSellerShipping!!.clear()
            activity.splitOrderSellerShipping!!.addAll(loginResponse.splitOrderSellerShipping!!)
            activity.sellerCartAdapter = SellerCartAdapter(
                activity,
                activity.splitOrderSellerShipping, activity.imageLink, activity.viewModel,
                productpaymentlist, "cart", activity.extraInt, activity,
                activity.cityId.toString(), activity.provinceCode?.toInt(),
                activity.addressInfoId!!.toInt(), activity.deliveryType!!.toInt(),
                activity.paymentWisePrices
            )
            // A new layout manager and adapter are set on each response, so the list is rebuilt
            // and not updated in place.
            activity.rvCart.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
            activity.rvCart.adapter = activity.sellerCartAdapter
            activity.sellerCartAdapter!!.notifyDataSetChanged()

        }else if (loginResponse.excludeFrmOrderSplit==1)
        {
            // goods was cleared above only when the response had goods, and this addAll requires
            // them non-null.
            activity.goods!!.addAll(loginResponse.goods!!)
            // These two early returns skip the adapter setup, leaving rvCart with whatever adapter
            // it already had.
            if (loginResponse.productpaymentlist == null) return
            // productpaymentlist is stringified and parsed as a JSON object keyed by item id. Each
            // key maps to an array of entries with id, name and optional name_ar.
            val jsonObject1 = JSONObject(loginResponse.productpaymentlist.toString())
            if (activity.itemIds == null) return
            for (i in 0..activity.itemIds!!.size.minus(1)){
            // getJSONArray throws JSONException when an item id has no key. Nothing here catches
            // it, so it escapes onChanged.
            val jSONArray1: JSONArray = jsonObject1.getJSONArray(activity.itemIds?.get(i))
            // paymentTypes is replaced for each item, so after the loop it holds only the last
            // item's methods.
            activity.paymentTypes = ArrayList()
            var paymentType: PaymentType? = null
                for (j in 0..(jSONArray1.length()-1)) {
                    val jsonObject2 = jSONArray1.getJSONObject(j)
                    for (g in 0..activity.goods!!.size.minus(1)){
                        if (activity.goods!![g].itemId == activity.itemIds?.get(i)){
                            // For the goods entry matching this item, id "1" sets the wallet flag,
                            // "2" sets the credit-card flag and "12" sets the cash-on-delivery
                            // flag. Other ids set no flag.
                            if (helpers.getStringOrEmpty(jsonObject2, "id").equals("1")){
                                activity.goods!![g].payment_wallet=true

                            }
                            else if (helpers.getStringOrEmpty(jsonObject2, "id").equals("2")){
                                activity.goods!![g].payment_credit_card=true

                            }
                            else if (helpers.getStringOrEmpty(jsonObject2, "id").equals("12")){
                                activity.goods!![g].payment_cod=true

                            }
                        }
                        val id = helpers.getStringOrEmpty(jsonObject2, "id")
                        val name = jsonObject2.getString("name")
                        // This is built once per goods entry, with the same values each time.
                        // goods must be non-empty, or paymentType stays null and the add below
                        // throws.
                        paymentType = PaymentType(
                            id!!, name,
                            helpers.getStringOrEmpty(jsonObject2, "name_ar" ) ?: name
                        )
                    }



                    activity.paymentTypes?.add(paymentType!!)
                }
                activity.paymentTypes.toString()
                val string3 = StringBuilder()
                // The names follow the same useUsdCurrency rule as the radio labels, while the ids
                // are joined the same way in both cases.
                if (activity.useUsdCurrency) {
                    for (paymentType2 in activity.paymentTypes!!) {
                        string3.append(paymentType2.name_ar)
                        string3.append(",")
                    }
                } else {
                    for (payment in activity.paymentTypes!!) {
                        string3.append(payment.name)
                        string3.append(",")
                    }
                }
                val string2 = StringBuilder()
                for (paymentType3 in activity.paymentTypes!!){
                    string2.append(paymentType3.id)
                    string2.append(",")
                }

                // Names and ids are joined in the same order, each followed by a comma, e.g.
                // "A,B," and "1,2,". The n-th name therefore matches the n-th id when both drop
                // their last character with dropLast(1).
                activity.paymentTypeNames = string3.toString().dropLast(1)
                val string = string2.toString().dropLast(1)
                // Every goods entry with this item id gets the joined names and ids. For example,
                // entries (1, Wallet) and (12, COD) give payment_type "Wallet,COD" and
                // paymentTypeId "1,12".
                for (f in 0..activity.goods!!.size.minus(1)) {
                    if (activity.goods!![f].itemId == activity.itemIds?.get(i) ){

                        activity.goods!![f].payment_type=activity.paymentTypeNames.toString()
                        activity.goods!![f].paymentTypeId=string

                    }
                }
            }

            // The per-item adapter gets the refilled goods list. deliveryType must be non-null
            // here as in split mode.
            activity.cartAdapter = CartAdapter(
                activity,
                activity.goods!!, activity.imageLink, activity.viewModel, "cart",
                1, activity.extraInt, activity.deliveryType!!.toInt(), activity.paymentWisePrices
            )
            activity.rvCart.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
            activity.rvCart.adapter = activity.cartAdapter
            activity.cartAdapter?.notifyDataSetChanged()



        }


    }
}
