/*
 * Describes one seller as Gson fills it from JSON, with snake_case keys mapped by SerializedName
 * onto camelCase properties, paired English and Arabic name and info text, and a list of
 * SellerBanner entries.
 */
package com.shop.ini.webservice.response.sellerlist.seller_details

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The empty imageUrl default applies only when Kotlin code calls this constructor directly.
 */
@Keep
data class Data(
    @SerializedName("contract_validity_upto")
    val contractValidityUpto: String,
    val id: Int,
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("is_seller_wishlist")
    val isSellerWishlist: Int,
    val name: String,
    @SerializedName("name_ar")
    val nameAr: String,
    val processingtime: Int,
    @SerializedName("seller_banner")
    val sellerBanner: List<SellerBanner>,
    @SerializedName("seller_info")
    val sellerInfo: String,
    @SerializedName("seller_info_arabic")
    val sellerInfoArabic: String,
    @SerializedName("seller_logo")
    val sellerLogo: String,
    @SerializedName("seller_shipping_cost")
    val sellerShippingCost: String,
    val type: Int
)
