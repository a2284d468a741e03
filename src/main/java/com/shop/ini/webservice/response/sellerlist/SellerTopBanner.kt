/*
 * Models a top banner in a seller list response. It has the same seller, brand and redirection
 * fields as an inner banner, plus a product id, name and slug, so it can point at a single
 * product.
 */
package com.shop.ini.webservice.response.sellerlist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SellerTopBanner(
    val banner: String,

    @SerializedName("banner_id")
    val bannerId: Int,

    val brandname: String,

    @SerializedName("brandname_ar")
    val brandnameAr: String,

    val id: Int,

    val link: String,

    @SerializedName("product_id")
    val productId: Int,

    @SerializedName("product_name")
    val productName: String,

    @SerializedName("product_name_ar")
    val productNameAr: String,

    @SerializedName("product_slug")
    val productSlug: String,

    @SerializedName("redirection_type")
    val redirectionType: String,

    val title: String,

    val group_name: String,
    val group_name_ar: String,

    val sellerid: Int,

    val sellername: String,

    val sellername_ar: String
)
