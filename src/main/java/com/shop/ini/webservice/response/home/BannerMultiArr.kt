/*
 * Holds one home-screen banner as Gson reads it from JSON: the image plus where it redirects,
 * given as a link, category, product or seller.
 */
package com.shop.ini.webservice.response.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannerMultiArr(
    val banner: String,
    @SerializedName("banner_link")
    val bannerLink: String,
    @SerializedName("banner_unique_id")
    val bannerUniqueId: String,
    val hourlydeallink: Any,
    @SerializedName("banner_type")
    val bannerType: Int,
    @SerializedName("cat_id")
    val catId: Int,
    val product_id: Int,
    @SerializedName("cat_level")
    val catLevel: Any,
    @SerializedName("cat_name")
    val catName: String,
    @SerializedName("cat_name_ar")
    val catNameAr: String,
    val group_name: String,
    val group_name_ar: String,
    @SerializedName("redirection_type")
    val redirectionType: String,
    val link: String,
    val sellerid: Int,
    val sellername: String,
    val sellername_ar: String
)
