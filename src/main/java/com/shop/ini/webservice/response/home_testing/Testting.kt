/*
 * Holds a home-page response that Gson parses, with snake_case keys mapped through @SerializedName
 * and other keys matched by property name.
 */
package com.shop.ini.webservice.response.home_testing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Testting(
    @SerializedName("banner_image_path")
    val bannerImagePath: String,
    @SerializedName("category_products_count")
    val categoryProductsCount: Int,
    val data: List<List<Data>>,
    @SerializedName("home_page_count")
    val homePageCount: Int,
    val limit: String,
    val offset: Int,
    val success: Int
)
