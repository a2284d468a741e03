/*
 * Gson model of a parent-category response, holding untyped banner and brand lists, top banners,
 * category data, the parent id and slug, and a string success flag.
 */
package com.shop.ini.webservice.response.category.parentCategory

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ParentCategoryDataModel(
    @SerializedName("banner_list")
    val bannerList: List<Any>,
    @SerializedName("brand_list")
    val brandList: List<Any>,
    @SerializedName("categorylist_topbanner")
    val categorylistTopbanner: List<CategorylistTopbanner>,
    val data: List<Data>,
    val parentid: String,
    @SerializedName("parentid_slug")
    val parentidSlug: String,
    val success: String
)
