/*
 * Describes one top banner on a category list, with its image, link, redirection type and click
 * and view counts, read by Gson.
 */
package com.shop.ini.webservice.response.category.subCategory

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategorylistTopbanner(
    val banner: String,
    @SerializedName("banner_id") val bannerId: Int,
    @SerializedName("banner_link") val bannerLink: String,
    @SerializedName("categorylist_topbanner_image") val categorylistTopbannerImage: String,
    val id: Int,
    val noofclicks: Int,
    val noofviews: Int,
    @SerializedName("redirection_type") val redirectionType: String
)
