/*
 * Holds the values of one JSON object decoded by Gson through reflection, including a nested list
 * of ProductimageX and one nested ProductsX object; it has no logic of its own.
 */
package com.shop.ini.webservice.response.test

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AllProduct(
    val count: Int,
    @SerializedName("customer_id")
    val customerId: Int,
    val discount: String,
    @SerializedName("good_id")
    val goodId: Int,
    @SerializedName("is_gift")
    val isGift: Any,
    @SerializedName("is_point")
    val isPoint: Any,
    @SerializedName("item_id")
    val itemId: Int,
    @SerializedName("max_quantity")
    val maxQuantity: Int,
    val memberprice: String,
    @SerializedName("min_quantity")
    val minQuantity: Int,
    val options: String,
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("original_price")
    val originalPrice: String,
    val points: Int,
    val price: String,
    val productimages: List<ProductimageX>,
    val products: ProductsX,
    val pstock: Int,
    @SerializedName("seller_id")
    val sellerId: Int,
    @SerializedName("shiping_status")
    val shipingStatus: Int,
    @SerializedName("valid_stock")
    val validStock: Int,
    @SerializedName("variant_info")
    val variantInfo: String
)
