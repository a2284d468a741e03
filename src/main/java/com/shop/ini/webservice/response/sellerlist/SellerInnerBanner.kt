/*
 * Models an inner banner in a seller list response. It links a banner string to a seller, a brand,
 * a link and a redirection type, and keeps an Arabic variant beside each name.
 */
package com.shop.ini.webservice.response.sellerlist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SellerInnerBanner(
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

    val sellerid: Int,

    val sellername: String,

    @SerializedName("sellername_ar")
    val sellernameAr: String,

    val title: String,

    val group_name: String,
    val group_name_ar: String
)
