/*
 * Shows the order-confirmation screen for a cart that is about to be paid for. The cart lines,
 * payment choice and extra shipping costs come from the launching intent, and the flow then
 * branches on the payment details. A seller-grouped or a per-good list is shown, depending on
 * exclude_frm_order_split. Price rows are rendered by locale and currency, and coupon checks and
 * the final order request go through the shared CartViewModel. Coupon answers arrive through one
 * observer attached in onCreate, while each placeOrder call attaches its own observer to the
 * payment result. updatePriceLabels must run before placeOrder, because it fills the DeviceInfo
 * device token that the order request sends.
 */
package com.shop.ini.place_order

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.shop.ini.R
import app.adapters.PlaceOrderGoodsAdapter
import app.adapters.SellerShippingAdapter
import app.cart.handlers.CartViewModel
import app.cart.handlers.CartViewModelFactory
import app.util.AppUtils
import app.util.PreferenceUtility
import com.shop.ini.webservice.response.cart.Good
import com.shop.ini.webservice.response.cart.PaymentWisePrice
import com.shop.ini.webservice.response.cart.SplitOrderSellerShipping
import com.shop.ini.webservice.response.payment.PaymentDetailsModel
import app.checkout.ui.*
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import kotlin.reflect.KProperty
import app.util.NextResult

/**
 * Gets its view model factory through Kodein, and the click and observer classes it creates call
 * back into the public fields and methods below.
 */
class PlaceOrderActivity : AppCompatActivity(), KodeinAware {

    companion object {
        /** Metadata of the delegated properties: 0 is kodein, 1 is the cart factory. */
        @JvmField
        val `$$delegatedProperties`: Array<KProperty<Any?>> =
            arrayOf<KProperty<Any?>>(PlaceOrderActivity::kodein, PlaceOrderActivity::factory)
    }

    /**
     * The container closest to this activity, which the factory delegate below resolves against.
     */
    override val kodein by closestKodein()

    /**
     * Resolved through kodein when first read, which happens in onCreate when the view model is
     * built.
     */
    private val factory: CartViewModelFactory by instance()

     /**
      * Copied from paymentDetails.orderid in both list branches of onCreate and sent by
      * placeOrder; it stays 0 when exclude_frm_order_split is neither 0 nor 1.
      */
     @JvmField
     var orderId = 0
     /**
      * 0 when the intent carries no gift id; placeOrder sends it as text, so 0 goes out as "0".
      */
     @JvmField
     var giftId: Int? = null
    lateinit var viewModel: CartViewModel
     @JvmField
     var userId = ""
     /**
      * Only the exact text "true" counts as logged in; null and any other value skip the gift and
      * coupon controls.
      */
     @JvmField
     var isLoggedIn: String? = null
     /**
      * When the intent lacks this extra, toString on the null result stores the text "null", which
      * matches neither gift branch.
      */
     var fromKey = ""
     /**
      * Kept as text but parsed with toInt for the goods adapter and for placeOrder, so it must
      * hold a whole number.
      */
     @JvmField
     var splitOrder = ""
     @JvmField
     var additionalShippingPrice = 0.0
     @JvmField
     var additionalShippingTax = 0.0

    @JvmField
    var paymentDetails: PaymentDetailsModel? = null
    var sellerAdapter: SellerShippingAdapter? = null
    var goodsAdapter: PlaceOrderGoodsAdapter? = null
    @JvmField
    var goods: List<Good>? = null
    @JvmField
    var splitOrderSellers: List<SplitOrderSellerShipping>? = null
    @JvmField
    var paymentWisePrices: List<PaymentWisePrice>? = null
    @JvmField
    var userNote = ""
    @JvmField
    var refCode = ""
    /**
     * Sent with the final order; it is filled from the intent, the code dialog or the pending
     * code.
     */
    @JvmField
    var couponCode = ""

    /**
     * Set to "ar" or "en" on every updatePriceLabels call.
     */
    @JvmField
    var language = ""
    @JvmField
    var pendingCode: String? = null
    /**
     * While null, submitPayment sends no coupon check; the empty text left after the pending-code
     * check still allows one.
     */
    @JvmField
    var promoCode: String? = null

    /**
     * Any value other than 0.0 forces the discount row visible and replaces its text at the end of
     * updatePriceLabels.
     */
    var discountPrice = 0.0
    // -0.0 means no coupon discount has been applied
    @JvmField
    var couponDiscount = -0.0
    @JvmField
    var isArabic = false
    /**
     * Set back to true when placeOrder finds no network, so the next tap can try again.
     */
    @JvmField
    var canProceed = true
    /** The coupon the last successful coupon check accepted. */
    @JvmField
    var appliedCoupon = ""

    /**
     * Holds looked-up views by id for findCachedViewById.
     */
    private val viewCache = HashMap<Int, View?>()

    /**
     * getOrPut stores only non-null results, so an id that found no view is looked up again on the
     * next call.
     */
    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_place_order)
        // Built through the Kodein factory, so its data survives configuration changes of this
        // activity.
        viewModel = ViewModelProvider(this, factory)[CartViewModel::class.java]
        // one observer for all coupon checks, so that each answer is counted once
        viewModel.guestCartDetails.observe(this@PlaceOrderActivity, CouponResponseObserver(this@PlaceOrderActivity))
        isLoggedIn = PreferenceUtility.getInstance(this@PlaceOrderActivity).getString("IS_LOGGED_IN", "")
        isArabic = AppUtils.helpers.isArabicLocale(this)
        // The safe casts leave these lists null when an extra is missing or holds another type.
        splitOrderSellers = intent.getSerializableExtra(getString(R.string.cart_details)) as? MutableList<SplitOrderSellerShipping>
        goods = intent.getSerializableExtra(getString(R.string.good_deatils)) as? MutableList<Good>
        paymentWisePrices = intent.getSerializableExtra(getString(R.string.payment_wise_price_list)) as? MutableList<PaymentWisePrice>
        paymentDetails = intent.getParcelableExtra(getString(R.string.payment_details))
        // From here the intent supplies the gift, coupon and split data; the three reads marked
        // with !! throw if their extra is absent.
        fromKey = intent.getStringExtra(getString(R.string.from_key)).toString()
        giftId = intent.getIntExtra(getString(R.string.gift_id),0)
        // the coupon a gift pick carries back with the total that counts it; it goes with the order
        appliedCoupon = intent.getStringExtra("coupon_code") ?: ""
        couponCode = appliedCoupon
        splitOrder = intent.getStringExtra("split_order")!!
        additionalShippingPrice = intent.getStringExtra("additional_shipping_price")!!.toDouble()
        additionalShippingTax = intent.getStringExtra("additional_shipping_tax")!!.toDouble()

        // String?.equals is null-safe here, so a missing login flag simply counts as logged out.
        if (isLoggedIn.equals("true")) {
            // When paymentDetails is null this stores the text "null".
            userId = paymentDetails?.user_id.toString()
            llAdditionalCoupon.visibility = View.VISIBLE
            when {
                // A gift flow with a chosen gift shows the applied message and preselects the gift
                // button; with gift id 0 only the label is shown, keeping its layout text.
                fromKey == "gift" && giftId != 0 -> {
                    txtGiftApplied.visibility=View.VISIBLE
                    txtGiftApplied.setText(R.string.gift_applied)
                    firstRg.check(R.id.rbChooseGift)
                }

                fromKey.equals("gift") && giftId == 0 ->
                    txtGiftApplied.visibility = View.VISIBLE

            }
            firstRg.setOnCheckedChangeListener(PaymentMethodChangeListener(this))
            rbChooseGift.setOnClickListener(GiftListDraftClickListener(this))
            rbEnterDraw.setOnClickListener(GiftClearClickListener(this))
        }
        tvPaymentTyp.text = paymentDetails?.payment_type_name
        // A null paymentDetails makes both comparisons false, so no adapter is attached and
        // orderId stays 0.
        if (paymentDetails?.exclude_frm_order_split == 0) {
            orderId = paymentDetails?.orderid!!
            // exclude_frm_order_split 0 lists goods grouped by seller shipping; 1 lists the goods
            // themselves.
            sellerAdapter = SellerShippingAdapter(this@PlaceOrderActivity, splitOrderSellers, paymentDetails?.imagelink, viewModel, null, "payment", paymentDetails?.payment_type_id, splitOrder, paymentWisePrices)
            rvPlaceOrder.layoutManager = LinearLayoutManager(this@PlaceOrderActivity, LinearLayoutManager.VERTICAL, false)
            rvPlaceOrder.adapter = sellerAdapter
            sellerAdapter!!.notifyDataSetChanged()

        } else {
            if (paymentDetails?.exclude_frm_order_split == 1) {
                orderId = paymentDetails?.orderid!!
                // goods!! throws if the good list extra was missing or could not be cast.
                goodsAdapter = PlaceOrderGoodsAdapter(this@PlaceOrderActivity, goods!!, paymentDetails?.imagelink, viewModel, "payment", 1, paymentDetails?.payment_type_id, splitOrder.toInt(), paymentWisePrices)
                rvPlaceOrder.layoutManager = LinearLayoutManager(this@PlaceOrderActivity, LinearLayoutManager.VERTICAL, false)
                rvPlaceOrder.adapter = goodsAdapter
                goodsAdapter?.notifyDataSetChanged()
            }
        }
        // Runs before any coupon check, so the first render shows the totals from the intent.
        updatePriceLabels()
        paymentBack.setOnClickListener(BackPressClickListener(this))
        rlReferralCode.setOnClickListener(PlaceOrderReferralListener(this))
        rlCouponCode.setOnClickListener(CouponClickListener(this))
        tvPlaceOrder.setOnClickListener(PlaceOrderClickListener(this))
        // A code left pending in AppUtils is validated once, then cleared
        if (AppUtils.cartCount != "") {
            // submitPayment reads promoCode, so it must be set before the call. It is reset to ""
            // rather than null afterwards, so a later submitPayment still sends a request. The
            // code also goes with the order, as one typed into the code dialog does.
            couponCode = AppUtils.cartCount
            promoCode = AppUtils.cartCount
            submitPayment()
            promoCode = ""
            AppUtils.cartCount = ""
        }
    }

    override fun onResume() {
        super.onResume()


    }


    /**
     * Sends the final order with the current codes, note and gift, and shows the progress bar
     * until the result observer reacts.
     */
    @SuppressLint("SuspiciousIndentation")
    fun placeOrder() {

        // When offline, nothing is sent and canProceed is set back so the user can tap again.
        if (AppUtils.helpers.isNetworkAvailable(this@PlaceOrderActivity))  {
            pbPayment.visibility = View.VISIBLE


                viewModel.guestPayment(
                        userId,
                        orderId,
                        paymentDetails?.payment_type!!,
                        userNote,
                        DeviceInfo.deviceToken,
                        "a",
                        couponCode,
                        refCode,
                        giftId.toString(),
                        splitOrder.toInt()
                )

            // The observer is attached after the request is issued; FreeShippingOrderObserver
            // handles this request's codPaymentData result.
            NextResult.observe(viewModel.codPaymentData, this@PlaceOrderActivity, FreeShippingOrderObserver(this@PlaceOrderActivity))
        } else {
            canProceed = true
            Toast.makeText(this@PlaceOrderActivity, getString(R.string.internet_connection), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * The type "coupon" selects the coupon label and any other value the referral label; the same
     * type goes to the submit listener.
     */
    fun showCodeDialog(type: String) {
        val alertDialog = AlertDialog.Builder(this@PlaceOrderActivity).create()
        val inflater = layoutInflater
        // Inflated without a parent, because the dialog takes the view through setView before it
        // is shown.
        val dialogView = inflater.inflate(R.layout.edit_text_dialog, null)

        val editText = dialogView.findViewById<View>(R.id.edt_comment) as EditText


        val text = dialogView.findViewById<View>(R.id.textViewDialog) as TextView
        text.text = getString(if(type=="coupon")R.string.coupon_code else R.string.referral_code)
        val btnSubmit = dialogView.findViewById<View>(R.id.buttonSubmit) as Button
        val btnCancel = dialogView.findViewById<View>(R.id.buttonCancel) as Button
        btnCancel.setOnClickListener(DismissDialogListener(alertDialog))
        btnSubmit.setOnClickListener(CouponApplyListener(this,editText,alertDialog,type))
        alertDialog?.setView(dialogView)

        alertDialog?.show()


    }

     /**
      * Also refreshes the device id and token in DeviceInfo, since placeOrder reads the token from
      * there.
      */
     fun updatePriceLabels() {

        DeviceInfo.userId = AppUtils.helpers.getAndroidId(this@PlaceOrderActivity)!!
        DeviceInfo.deviceToken = (PreferenceUtility.getInstance(this@PlaceOrderActivity).getString("DEVICE_TOKEN", "")).toString()
        // The text compare tells the two zeros apart: -0.0 prints "-0.0" and hides the row, while
        // 0.0 prints "0.0" and shows it, as any real discount such as 5.0 does.
        if(couponDiscount.toString() == "-0.0"){
            rlDiscountLayout.visibility=View.GONE
        }else{
            rlDiscountLayout.visibility=View.VISIBLE
        }

        // The reverse test applies here: only a stored 0.0 hides the row, while -0.0 prints "-0.0"
        // and keeps it visible.
        if(additionalShippingTax.toString() == "0.0"){
            rlCostOfAdditionalShippingTax.visibility=View.GONE
        }else{
            rlCostOfAdditionalShippingTax.visibility=View.VISIBLE
        }

        if(additionalShippingPrice.toString() == "0.0"){
            rlCostOfAdditionalShipping.visibility=View.GONE
        }else{
            rlCostOfAdditionalShipping.visibility=View.VISIBLE
        }

        if(0.0.toString() == "0.0"){
            rlPointProduct.visibility=View.GONE
        }else{
            rlPointProduct.visibility=View.VISIBLE
        }

        // Arabic text puts the currency name after the amount, and each amount passes through
        // toStringValue.
        if (isArabic) {
            language = "ar"
            // In USD the raw number is shown, and in any other currency code it is first passed
            // through formatPriceWithCurrency and labelled IQD.
            if (AppUtils.currencyCode == getString(R.string.usd_currency)) {
                tvProductPrice.text = AppUtils.helpers.toStringValue(paymentDetails?.product_amount!!.toString()) + " " + getString(R.string.usd_currency)
                tvShippingPrice.text = AppUtils.helpers.toStringValue(paymentDetails?.shipping_amount!!.toString()) + " " + getString(R.string.usd_currency)
                tvDiscountPrice.text = AppUtils.helpers.toStringValue(couponDiscount.toString()) + " " + getString(R.string.usd_currency)
                tvCostOfAdditionalShipping.text = AppUtils.helpers.toStringValue(additionalShippingPrice.toString()) + " " + getString(R.string.usd_currency)
                tvCostOfAdditionalShippingTax.text = AppUtils.helpers.toStringValue(additionalShippingTax.toString()) + " " + getString(R.string.usd_currency)
                tvPointProductCharges.text = AppUtils.helpers.toStringValue(0.0.toString()) + " " + getString(R.string.usd_currency)
                tvTotalAmount.text = AppUtils.helpers.toStringValue(paymentDetails?.total_amount!!.toString()) + " " + getString(R.string.usd_currency)
                bottomTotalAmount.text = AppUtils.helpers.toStringValue(paymentDetails?.total_amount!!.toString()) + " " + getString(R.string.usd_currency)
            } else {
                tvProductPrice.text = AppUtils.helpers.toStringValue(AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity, paymentDetails?.product_amount!!).toString()) + " " + getString(R.string.iqd_currency)
                tvShippingPrice.text = AppUtils.helpers.toStringValue(AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity, paymentDetails?.shipping_amount!!).toString()) + " " + getString(R.string.iqd_currency)
                tvDiscountPrice.text = AppUtils.helpers.toStringValue(AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity, couponDiscount).toString()) + " " + getString(R.string.iqd_currency)
                tvCostOfAdditionalShipping.text = AppUtils.helpers.toStringValue(AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity, additionalShippingPrice).toString()) + " " + getString(R.string.iqd_currency)
                tvCostOfAdditionalShippingTax.text = AppUtils.helpers.toStringValue(AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity, additionalShippingTax).toString()) + " " + getString(R.string.iqd_currency)
                tvPointProductCharges.text = AppUtils.helpers.toStringValue(AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity, 0.0).toString()) + " " + getString(R.string.iqd_currency)
                tvTotalAmount.text = AppUtils.helpers.toStringValue(AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity, paymentDetails?.total_amount!!).toString()) + " " + getString(R.string.iqd_currency)
                bottomTotalAmount.text = AppUtils.helpers.toStringValue(AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity, paymentDetails?.total_amount!!).toString()) + " " + getString(R.string.iqd_currency)
            }

        } else {
            // English text in USD goes through the strike_line string format; in other currencies
            // the IQD name comes first.
            language = "en"
            if (AppUtils.currencyCode == getString(R.string.usd_currency)) {
                tvProductPrice.text = getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(paymentDetails?.product_amount!!))
                tvShippingPrice.text = getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(paymentDetails?.shipping_amount!!))
                tvDiscountPrice.text = getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(couponDiscount))
                tvCostOfAdditionalShipping.text = getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(additionalShippingPrice))
                tvCostOfAdditionalShippingTax.text = getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(additionalShippingTax))
                tvPointProductCharges.text = getString(R.string.strike_line,AppUtils.helpers.formatTwoDecimals(0.0))
                tvTotalAmount.text = getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(paymentDetails?.total_amount!!))
                bottomTotalAmount.text = getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(paymentDetails?.total_amount!!))
            } else {
                tvProductPrice.text = getString(R.string.iqd_currency) + " " + AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity, paymentDetails?.product_amount!!)
                // A non-zero shipping amount is formatted with formatPriceWithCurrency, while 0.0
                // goes through formatTwoDecimals instead, and the additional cost rows below
                // follow the same rule.
                tvShippingPrice.text = getString(R.string.iqd_currency) + " " + if (paymentDetails?.shipping_amount!!.toString() != "0.0") AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity, paymentDetails?.shipping_amount!!) else AppUtils.helpers.formatTwoDecimals(paymentDetails?.shipping_amount!!).toString()
                tvDiscountPrice.text = getString(R.string.iqd_currency) + " " + if (couponDiscount.toString() != "-0.0") AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity, couponDiscount) else AppUtils.helpers.formatTwoDecimals(couponDiscount).toString()
                tvPointProductCharges.text = getString(R.string.iqd_currency) + " " +  (if(0.0.toString() != "0.0") AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity,0.0) else AppUtils.helpers.formatTwoDecimals(0.0).toString())
                tvCostOfAdditionalShipping.text = getString(R.string.iqd_currency) + " " + (if(additionalShippingPrice.toString() != "0.0") AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity,additionalShippingPrice) else AppUtils.helpers.formatTwoDecimals(additionalShippingPrice).toString())
                tvCostOfAdditionalShippingTax.text = getString(R.string.iqd_currency) + " " + (if(additionalShippingTax.toString() != "0.0") AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity,additionalShippingTax) else AppUtils.helpers.formatTwoDecimals(additionalShippingTax).toString())
                tvTotalAmount.text = getString(R.string.iqd_currency) + " " + AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity, paymentDetails?.total_amount!!)
                bottomTotalAmount.text = getString(R.string.iqd_currency) + " " + AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity, paymentDetails?.total_amount!!)
            }

        }

        // discountPrice wins over couponDiscount: with couponDiscount at -0.0 (row hidden) and
        // discountPrice 3.5, the row is made visible and shows 3.5 in the current locale and
        // currency.
        if (discountPrice.toString() != "0.0") {
            rlDiscountLayout.visibility = View.VISIBLE
            if (isArabic) {
                tvDiscountPrice.text = if (AppUtils.currencyCode == getString(R.string.usd_currency)) AppUtils.helpers.toStringValue(discountPrice.toString()) + " " + getString(R.string.usd_currency) else AppUtils.helpers.toStringValue(AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity, discountPrice).toString()) + " " + getString(R.string.iqd_currency)
            } else {
                tvDiscountPrice.text = if (AppUtils.currencyCode == getString(R.string.usd_currency)) getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(discountPrice)) else getString(R.string.iqd_currency) + " " + AppUtils.helpers.formatPriceWithCurrency(this@PlaceOrderActivity, discountPrice)
            }
        }
    }

    /** Checks the coupon entered in the code dialog (couponCode) against the order's total. */
    fun applyCoupon() {
        // Copies the dialog's code into promoCode, which is the only field submitPayment reads for
        // the code.
        promoCode = couponCode
        submitPayment()
    }

    /**
     * A request is sent only when both paymentDetails and promoCode are non-null; its answer goes
     * to the observer attached once in onCreate. user_id must be non-null when a request is made.
     */
    fun submitPayment() {
        // Asks the view model to check promoCode against the order total and payment type.
        if (AppUtils.helpers.isNetworkAvailable(this@PlaceOrderActivity)) {
            // The progress bar is shown even when no request follows because paymentDetails or
            // promoCode is null.
            pbPayment.visibility = View.VISIBLE
            if (paymentDetails != null) {
                if (promoCode != null) {
                        // Sends the total and the payment type id as text, so a null total goes
                        // out as "null".
                        viewModel.guestCouponApplyResult(paymentDetails?.total_amount.toString(), paymentDetails?.user_id!!, promoCode!!, paymentDetails?.payment_type_id.toString())
                }
            }
        } else {
            // Offline, only a toast is shown and the progress bar is not touched.
            Toast.makeText(this@PlaceOrderActivity, getString(R.string.internet_connection), Toast.LENGTH_SHORT).show()

        }
    }
}
