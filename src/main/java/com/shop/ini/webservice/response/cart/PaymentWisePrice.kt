/*
 * Holds one payment method's cart totals, read by Gson from the snake_case keys shown; amounts
 * stay strings.
 */
package com.shop.ini.webservice.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so a key missing from the JSON leaves that field null rather
 * than failing.
 */
@Keep
data class PaymentWisePrice(
    @SerializedName("total_additionalshippingcost_val")
    val totalAdditionalshippingcostVal: String? = null,
    @SerializedName("paymethod_id")
    val paymethodId: Int? = null,
    @SerializedName("total_tax_val")
    val totalTaxVal: String? = null,
    @SerializedName("total_product_price")
    val totalProductPrice: String? = null,
    @SerializedName("shipping_amount")
    val shippingAmount: String? = null
) : Serializable
