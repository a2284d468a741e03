/*
 * Holds one banner entry from a home-screen web-service response, filled by Gson reflection from
 * JSON keys. Annotated fields take the snake_case key in @SerializedName, while the rest read keys
 * spelled exactly like the property.
 */
package com.shop.ini.webservice.response.home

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
    val bannerMultiArr: List<BannerMultiArr>,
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
    val group_name: String,
    val group_name_ar: String,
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
