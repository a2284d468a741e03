/*
 * Models one wishlist product row as Gson builds it. @SerializedName maps the snake_case JSON
 * keys, and every other field must match its JSON key exactly. productType, rating and
 * sellingPrice are typed Any, so callers must check or cast them before use.
 */
package com.shop.ini.webservice.response.wishlist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("created_at")
    val createdAt: String,
    val currencyvalue: String,
    val descriptionfull: String,
    val descriptionshort: String,
    val discount: Int,
    val id: Int,
    val imgname: String,
    @SerializedName("is_available_as_point")
    val isAvailableAsPoint: String,
    val name: String,
    val pageslug: String,
    @SerializedName("product_title_arabic")
    val productTitleArabic: String,
    @SerializedName("product_type")
    val productType: Any,
    @SerializedName("purchase_points")
    val purchasePoints: Int,
    val rating: Any,
    @SerializedName("selling_price")
    val sellingPrice: Any,
    val status: String,
    val totalreview: String,
    val gen_discount: String,
    val wishlistid: Int
)
