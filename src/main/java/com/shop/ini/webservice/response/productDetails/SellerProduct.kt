/*
 * Describes one seller product entry decoded by Gson from JSON: currency value, discounts, image,
 * wishlist flag and Arabic title.
 */
package com.shop.ini.webservice.response.productDetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unannotated fields such as is_new and pageslug must match their JSON keys exactly.
 */
@Keep
data class SellerProduct(
        val currencyvalue: String,
        val id: Int,
        val is_new: Int,
        val gen_discount: Double,
        val discount: Double,

        @field:SerializedName("image_link")
        val imageLink: String,

        val imgname: String,

        @field:SerializedName("is_wishlist")
        val isWishlist: String,

        val name: String,
        val pageslug: String,

        @field:SerializedName("product_title_arabic")
        val productTitleArabic: String
)
