/*
 * Holds one top banner of a category list as Gson maps it from JSON, carrying seller, brand and
 * group names and click and view counts alongside its image and link.
 */
package com.shop.ini.webservice.response.category.parentCategory

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategorylistTopbanner(
    val banner: String,
    @SerializedName("banner_id")
    val bannerId: Int,
    @SerializedName("banner_link")
    val bannerLink: String,
    @SerializedName("categorylist_topbanner_image")
    val categorylistTopbannerImage: String,
    // a second name for "banner_link" (bannerLink above); Gson refuses a class that maps one key twice
    @Transient
    val banner_link:String,
    val brandname: String,
    val brandname_ar: String,
    val id: Int,
    val noofclicks: Int,
    val noofviews: Int,
    @SerializedName("redirection_type")
    val redirectionType: String,
    val group_name:String,
    val group_name_ar:String,
    val sellerid: Int,
    val sellername: String,
    val sellername_ar: String
)
