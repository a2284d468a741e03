/*
 * Describes one similar-product entry decoded by Gson, with the same fields and key mapping as
 * SellerProduct.
 */
package com.shop.ini.webservice.response.productDetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SimilarProduct(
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
