/*
 * Holds one wishlist seller as Gson parses it, with Arabic name and info beside the default ones.
 */
package com.shop.ini.webservice.response.wishlist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeping field names lets id and name match their JSON keys without annotations.
 */
@Keep
data class Wishlistsellers(
    @SerializedName("contract_validity_upto")
    val contractValidityUpto: String,
    val id: Int,
    val name: String,
    @SerializedName("name_ar")
    val nameAr: String,
    @SerializedName("seller_info")
    val sellerInfo: String,
    @SerializedName("seller_info_arabic")
    val sellerInfoArabic: String,
    @SerializedName("seller_logo")
    val sellerLogo: String
)
