package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import com.shop.ini.brandlist.cart.CartActivity
import com.shop.ini.webservice.response.cart.AllProduct
import com.shop.ini.webservice.response.cart.PaymentType
import com.shop.ini.webservice.response.cart.PaymentWisePrice
import com.shop.ini.webservice.response.cart.SplitOrderSellerShipping
import app.cart.handlers.CartViewModel
import app.util.AppUtils
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * One row per seller in sellerList. Each row builds its own nested CartProductAdapter for that
 * seller's products, so every bind replaces the inner list.
 */
class SellerShippingAdapter(
    private val context: Context,
    private var sellerList: List<SplitOrderSellerShipping>?,
    private val imageLink: String?,
    private val viewModel: CartViewModel,
    apiResponse: JsonObject?,
    private var from: String,
    private var paymentType: Int?,
    private val isSplitOrder: String,
    private val paymentWisePrices: List<PaymentWisePrice>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * While this stays null, the per-item payment parsing and its nested list setup in
     * onBindViewHolder are skipped.
     */
    private var productPaymentList: JsonObject? = null


    class SellerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_seller_cartlist, parent, false)
        return SellerViewHolder(view)
    }


    override fun getItemCount(): Int {
        // sellerList must be non-null whenever the adapter is attached, or this throws.
        return sellerList!!.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val siteViewHolder = holder as SellerViewHolder
        // Rows are only filled when imageLink is non-null; otherwise the holder is left as it came
        // in.
        if (imageLink != null) {
            val seller = sellerList!![position]
            siteViewHolder.itemView.apply {
                findViewById<LinearLayout>(R.id.llSellerMain).visibility = View.VISIBLE
                for (i in 0 until seller.allProducts.size) {
                    // The row hides as soon as any one product's id differs. llSellerMain is reset to
                    // VISIBLE above, so a recycled row does not stay hidden.
                    val paymentTypeId = seller.allProducts[i].paymentTypeId

                    // Hide the seller when one of its products doesn't match the selected payment type
                    if (paymentType.toString() != "null" && paymentType.toString()
                            .isNotEmpty() &&
                        !paymentTypeId.equals(paymentType.toString(), ignoreCase = true)
                    ) {
                        findViewById<LinearLayout>(R.id.llSellerMain).visibility = View.GONE
                    }
                }
                val shipAmount = seller.shippingAmount


                //arabicName
                if (AppUtils.helpers.isArabicLocale(context)) {
                    // Falls back to the plain name when the Arabic name is null or empty.
                    findViewById<TextView>(R.id.tvSellerTitle).text =
                        if (seller.arabicName.isNullOrEmpty()) seller.name else seller.arabicName
                    // Set text based on the condition
                    if (AppUtils.currencyCode == context.getString(R.string.usd_currency)) {
                        // Same strike_line text as the non-Arabic USD branch, but the formatted
                        // amount also goes through toStringValue.
                        findViewById<TextView>(R.id.tvShippingCost).text = context.getString(
                            R.string.strike_line,
                            AppUtils.helpers.toStringValue(
                                AppUtils.helpers.formatTwoDecimals(shipAmount).toString()
                            )
                        )
                    } else {
                        // For any non-USD currency: the formatted amount, one space, then the
                        // iqd_currency label.
                        findViewById<TextView>(R.id.tvShippingCost).text =
                            "${
                                AppUtils.helpers.toStringValue(
                                    AppUtils.helpers.formatPriceWithCurrency(
                                        context,
                                        shipAmount
                                    ).toString()
                                )
                            } ${
                                this@SellerShippingAdapter.context.getString(
                                    R.string.iqd_currency
                                )
                            }"
                    }
                } else {
                    findViewById<TextView>(R.id.tvSellerTitle).text = seller.name
                    // Set text based on the condition
                    if (AppUtils.currencyCode == context.getString(R.string.usd_currency)) {
                        findViewById<TextView>(R.id.tvShippingCost).text = context.getString(
                            R.string.strike_line,
                            AppUtils.helpers.formatTwoDecimals(shipAmount)
                        )
                    } else {
                        findViewById<TextView>(R.id.tvShippingCost).text =
                            "${
                                AppUtils.helpers.formatPriceWithCurrency(
                                    context,
                                    shipAmount
                                )
                            } ${
                                this@SellerShippingAdapter.context.getString(
                                    R.string.iqd_currency
                                )
                            }"
                    }
                }
                findViewById<TextView>(R.id.tvProcessingTime).text =
                    "${seller.processingtime} ${seller.shippingTimeType}"

                // get seller discount
                val discount = seller.shipCstDscnt
                // Both the percentage and the minimum must be present. Otherwise the label is
                // hidden.
                if (discount != null && seller.shipCstDscntMin != null) {
                    findViewById<TextView>(R.id.sellerDiscount).visibility = View.VISIBLE
                    // Digits after the first "." are dropped before parsing, e.g. "25000.00" gives
                    // 25000.0. Non-numeric text throws NumberFormatException.
                    val min =
                        seller.shipCstDscntMin!!.substringBefore(".")
                            .toDouble()
                    // In dollars, in either language, the raw minimum is cut at the decimal point,
                    // e.g. "50.00" becomes "$50": the minimum follows the chosen currency, as the
                    // shipping cost above does.
                    val dollars = if (AppUtils.currencyCode == context.getString(R.string.usd_currency))
                        "$" + seller.shipCstDscntMin?.substringBefore(".") else null

                    val discountIQD =
                        if (AppUtils.helpers.isArabicLocale(context)) {
                            // Other currencies get the price and a fixed Arabic currency suffix.
                            val iqd = dollars ?:
                                AppUtils.helpers.formatPriceWithCurrency(
                                    context,
                                    min
                                ) + " د.ع"
                            val percentage =
                                "${AppUtils.helpers.toStringValue(discount.substringBefore("."))}%"
                            StringBuilder(percentage).append(" ")
                                .append(context.getString(R.string.discount_on_shipping))
                                .append(
                                    " "
                                )
                                .append(iqd)
                        } else {
                            // Other currencies get the price and the IQD label.
                            val usd = dollars ?:
                                AppUtils.helpers.formatPriceWithCurrency(context, min) + " " + context.getString(R.string.iqd_currency)
                            // Truncated, not rounded: "10.5" becomes "10%".
                            val percentage = "${discount.substringBefore(".")}%"
                            StringBuilder(percentage).append(" ")
                                .append(context.getString(R.string.discount_on_shipping))
                                .append(
                                    " "
                                )
                                .append(usd)

                        }
                    // Final text: "<percent>% <discount_on_shipping> <minimum> <for_seller>".
                    findViewById<TextView>(R.id.sellerDiscount).text = discountIQD.append(
                        " "
                    ).append(
                        context.getString(R.string.for_seller)
                    ).toString()
                } else {
                    findViewById<TextView>(R.id.sellerDiscount).visibility = View.GONE
                }

                var tempData = ArrayList<AllProduct>()

                // This is the seller's own list, not a copy. The payment flags and names set below
                // change the seller's AllProduct objects.
                var paymentFilterAllProductDetail: MutableList<AllProduct> =
                    sellerList!![position]?.allProducts as MutableList<AllProduct>
                var itemIdList = ArrayList<Int>()

                if (seller.allProducts != null) {
                    for (i in 0 until seller.allProducts!!.size) {
                        itemIdList.add(seller.allProducts!![i].itemId)
                    }
                }


                if (productPaymentList != null) {
                    // Expected shape: a JSON object keyed by item id as a string. Each value is an
                    // array of {id, name, name_ar}. A missing item id makes getJSONArray throw
                    // JSONException.
                    val paymentTypeArray = JSONObject(productPaymentList.toString())

                    for (i in itemIdList.indices) {
                        val paymentArray = paymentTypeArray.getJSONArray(itemIdList[i].toString())
                        var getPaymentArray = mutableListOf<PaymentType>()
                        // This local hides the adapter's Int? paymentType only inside this loop.
                        // The checks after the loop read the property.
                        var paymentType: PaymentType? = null
                        // paymentType is assigned inside the product loop. If the product list is
                        // empty it stays null and the !! below throws.
                        for (j in 0 until paymentArray.length()) {
                            var getPaymentObject = paymentArray.getJSONObject(j)
                            paymentFilterAllProductDetail.forEach {
                                if (it.itemId == itemIdList[i]) {
                                    // Id "1" sets the wallet flag, "2" credit card and "12" cash
                                    // on delivery. Flags are only ever set to true here, never
                                    // cleared.
                                    if (AppUtils.helpers.getStringOrEmpty(getPaymentObject,"id").equals("1")) {
                                        it.payment_wallet = true
                                    } else if (AppUtils.helpers.getStringOrEmpty(getPaymentObject,"id").equals("2")) {
                                        it.payment_credit_card = true

                                    } else if (AppUtils.helpers.getStringOrEmpty(getPaymentObject,"id").equals("12")) {
                                        it.payment_cod = true
                                    }
                                }
                                val id = AppUtils.helpers.getStringOrEmpty(getPaymentObject,"id")
                                val name = getPaymentObject.getString("name")
                                // name_ar falls back to name when it is missing, null or empty. A
                                // missing "name" throws from getString.
                                val nameAr = AppUtils.helpers.getStringOrEmpty(getPaymentObject,"name_ar").ifEmpty { name }

                                paymentType = PaymentType(id = id!!, name = name, name_ar = nameAr!!)
                            }

                            getPaymentArray.add(paymentType!!)
                        }

                        // Names use the Arabic or English field depending on locale; ids are
                        // joined the same way in both cases.
                        var paymentNameString = StringBuilder()
                        var paymentIdString = StringBuilder()

                        if (AppUtils.helpers.isArabicLocale(this@SellerShippingAdapter.context)) {
                            getPaymentArray.forEach {
                                paymentNameString.append(it.name_ar).append(",")
                            }
                        } else {
                            getPaymentArray.forEach {
                                paymentNameString.append(it.name).append(",")
                            }
                        }


                        getPaymentArray.forEach {
                            paymentIdString.append(it.id).append(",")
                        }
                        // dropLast removes the trailing comma, e.g. ids "1" and "12" give "1,12".
                        // An empty payment array gives "".
                        var stringPaymentName = paymentNameString.toString().dropLast(1)

                        var stringPaymentId = paymentIdString.toString().dropLast(1)

                        paymentFilterAllProductDetail.forEach {
                            if (it.itemId == itemIdList[i]) {
                                it.payment_type = stringPaymentName
                                it.paymentTypeId = stringPaymentId
                            }
                        }

                    }

                    // These are the same codes as the ids above: 1 wallet, 2 credit card, 12 cash
                    // on delivery.
                    if (paymentType == 2) {
                        for (i in 0 until paymentFilterAllProductDetail.size) {
                            if (paymentFilterAllProductDetail[i].payment_credit_card) {
                                tempData.add(paymentFilterAllProductDetail[i])
                            }
                        }

                        // Hands the same sellerList object to the activity, without copying it,
                        // only when this adapter's context is a CartActivity.
                        if (this@SellerShippingAdapter.context is CartActivity) {
                            (this@SellerShippingAdapter.context as CartActivity).sellerShippings =
                                sellerList as MutableList<SplitOrderSellerShipping>
                        }

                    } else if (paymentType == 12) {
                        for (i in 0 until paymentFilterAllProductDetail.size) {
                            if (paymentFilterAllProductDetail[i].payment_cod) {
                                tempData.add(paymentFilterAllProductDetail[i])
                            }
                        }

                        if (this@SellerShippingAdapter.context is CartActivity) {
                            (this@SellerShippingAdapter.context as CartActivity).sellerShippings =
                                sellerList as MutableList<SplitOrderSellerShipping>
                        }

                    } else if (paymentType == 1) {
                        for (i in 0 until paymentFilterAllProductDetail.size) {
                            if (paymentFilterAllProductDetail[i].payment_wallet) {
                                tempData.add(paymentFilterAllProductDetail[i])
                            }
                        }

                        if (this@SellerShippingAdapter.context is CartActivity) {
                            (this@SellerShippingAdapter.context as CartActivity).sellerShippings =
                                sellerList as MutableList<SplitOrderSellerShipping>
                        }
                    }


                    // Gets the full product list with the payment flags and names just set.
                    var cartProductAdapter = CartProductAdapter(
                        this@SellerShippingAdapter.context,
                        paymentFilterAllProductDetail,
                        imageLink,
                        viewModel,
                        from,
                        1,
                        paymentType,
                        sellerList,
                        isSplitOrder,
                        paymentWisePrices,
                    )
                    findViewById<RecyclerView>(R.id.pdCart).layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    findViewById<RecyclerView>(R.id.pdCart).adapter = cartProductAdapter
                    cartProductAdapter.notifyDataSetChanged()

                }

                // When both blocks run, this adapter is attached last and replaces the one above.
                // It wraps the same product list object.
                if (from == "payment") {
                    val cartProductAdapter = CartProductAdapter(
                        this@SellerShippingAdapter.context, seller.allProducts as MutableList<AllProduct>,
                        imageLink, viewModel, from, 1, paymentType,
                        sellerList, isSplitOrder, paymentWisePrices
                    )
                    findViewById<RecyclerView>(R.id.pdCart).layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    findViewById<RecyclerView>(R.id.pdCart).adapter = cartProductAdapter
                    cartProductAdapter.notifyDataSetChanged()
                }


            }
        }


    }

}
