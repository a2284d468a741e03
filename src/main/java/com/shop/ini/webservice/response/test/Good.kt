/*
 * One order line item as Gson builds it from JSON, with @SerializedName mapping snake_case keys
 * onto camelCase properties. Quantities, prices and ids arrive as strings, while isGift and
 * isPoint are typed Any so any JSON type is accepted. Each item nests its Productimage list and a
 * Products value.
 */
package com.shop.ini.webservice.response.test

import androidx.annotation.Keep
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
    val isPoint: Any,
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
    val variantInfo: String
)
