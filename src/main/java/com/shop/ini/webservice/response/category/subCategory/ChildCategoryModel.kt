/*
 * Top-level child category response: Gson fills each list from its snake_case key and builds every
 * element as the listed type.
 */
package com.shop.ini.webservice.response.category.subCategory

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson skips Kotlin null checks, so a missing key leaves null in these non-null properties.
 */
@Keep
data class ChildCategoryModel(
    @SerializedName("banner_list") val bannerList: List<Banner>,
    @SerializedName("brand_list") val brandList: List<Brand>,
    @SerializedName("categorylist_topbanner") val categorylistTopbanner: List<CategorylistTopbanner>,
    val data: List<Data>,
    val parentid: String,
    @SerializedName("parentid_slug") val parentidSlug: String,
    val success: String,
)
