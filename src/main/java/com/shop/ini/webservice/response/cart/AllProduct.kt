/*
 * Holds one cart item as parsed from JSON by Gson. Fields with @SerializedName read the snake_case
 * key it names; the rest read the key that matches the property name. Prices and discount stay as
 * strings. The payment fields are vars, so they can be changed after parsing.
 */
package com.shop.ini.webservice.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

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
    val isPoint: Int = 0,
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
    val variantInfo: String,
    var payment_type: String,
    var payment_wallet: Boolean = false,
    var payment_credit_card: Boolean = false,
    var payment_cod: Boolean = false,
    var payment_paypal: Boolean = false,
    @SerializedName("variant_info_ar")
    val variantInfoAr: String,
    @SerializedName("updated_new_flow")
    val updated_new_flow: Int,
    @SerializedName("payment_type_id")
    var paymentTypeId:String,
) : Serializable
