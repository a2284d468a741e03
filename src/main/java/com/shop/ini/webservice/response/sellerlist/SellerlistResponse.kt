/*
 * Holds a parsed seller-list reply: seller entries, inner and top banner lists with their integer
 * totals, a success string and untyped wishlist items.
 */
package com.shop.ini.webservice.response.sellerlist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept through shrinking so reflective Gson mapping still finds its fields.
 */
@Keep
data class SellerlistResponse(
    val data: List<Data>,
    @SerializedName("seller_inner_banner")
    val sellerInnerBanner: List<SellerInnerBanner>,
    @SerializedName("seller_top_banner")
    val sellerTopBanner: List<SellerTopBanner>,
    val success: String,
    @SerializedName("total_seller_inner_banner")
    val totalSellerInnerBanner: Int,
    @SerializedName("total_seller_top_banner")
    val totalSellerTopBanner: Int,
    val wishlistseller: List<Any>
)
