/*
 * Describes one seller banner: image, title, link with a redirection type string, and English and
 * Arabic brand names, each read from the matching JSON key.
 */
package com.shop.ini.webservice.response.sellerlist.seller_details

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SellerBanner(
    val banner: String,
    @SerializedName("banner_id")
    val bannerId: Int,
    val brandname: String,
    @SerializedName("brandname_ar")
    val brandnameAr: String,
    val id: Int,
    val link: String,
    @SerializedName("redirection_type")
    val redirectionType: String,
    val title: String
)
