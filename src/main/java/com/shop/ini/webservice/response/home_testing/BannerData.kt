/*
 * Holds one banner record as an immutable value, built by Gson from JSON, where @SerializedName
 * maps snake_case keys onto camelCase properties and unannotated fields such as enddate and
 * sellerid are matched to keys of the same name. It carries the banner's own settings, the linked
 * category, product and seller with Arabic name variants, and start and end dates kept as raw
 * strings.
 */
package com.shop.ini.webservice.response.home_testing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannerData(
    val banner: String,
    @SerializedName("banner_group")
    val bannerGroup: Int,
    @SerializedName("banner_id")
    val bannerId: Int,
    @SerializedName("banner_link")
    val bannerLink: String,
    @SerializedName("banner_multi_arr")
    val bannerMultiArr: List<Any>,
    @SerializedName("banner_order")
    val bannerOrder: Int,
    @SerializedName("banner_type")
    val bannerType: Int,
    @SerializedName("cat_id")
    val catId: Int,
    @SerializedName("cat_level")
    val catLevel: Any,
    @SerializedName("cat_name")
    val catName: String,
    @SerializedName("cat_name_ar")
    val catNameAr: String,
    @SerializedName("cat_slug")
    val catSlug: String,
    val enddate: String,
    val hourlydeallink: Int,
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
    val sellerid: Int,
    val sellername: String,
    @SerializedName("sellername_ar")
    val sellernameAr: String,
    val startdate: String
)
