/*
 * Holds one cart line item as read from a JSON response, with @SerializedName mapping snake_case
 * keys onto the properties and unannotated properties matched by their own names. Quantities,
 * prices and stock arrive as strings, and the nested product and image data come in as their own
 * types.
 */
package com.shop.ini.webservice.response.cart

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class Good(
    val count: String,
    @SerializedName("customer_id")
    val customerId: String,
    val discount: String,
    @SerializedName("good_id")
    val goodId: String,
    @SerializedName("is_gift")
    val isGift: Any,
    @SerializedName("is_point")
    val isPoint: Int = 0,
    @SerializedName("item_id")
    val itemId: String,
    @SerializedName("max_quantity")
    val maxQuantity: String,
    val memberprice: String,
    @SerializedName("min_quantity")
    val minQuantity: String,
    val options: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("original_price")
    val originalPrice: String,
    val points: String,
    val price: String,
    val productimages: List<Productimage>,
    val products: Products,
    val pstock: String,
    @SerializedName("seller_id")
    val sellerId: String,
    @SerializedName("shiping_status")
    val shipingStatus: String,
    @SerializedName("valid_stock")
    val validStock: String,
    @SerializedName("variant_info")
    val variantInfo: String,
    var payment_type: String,
    @SerializedName("payment_type_id")
    var paymentTypeId: String,
    var payment_wallet: Boolean = false,
    var payment_credit_card: Boolean = false,
    var payment_cod: Boolean = false,
    var payment_paypal: Boolean = false,
    @SerializedName("variant_info_ar")
    val variantInfoAr: String,
    @SerializedName("updated_new_flow")
    val updated_new_flow: Int
) : Serializable
