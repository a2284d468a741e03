/*
 * Carries one parent-category record read by Gson from JSON: names, icons, slug, product count and
 * display order.
 */
package com.shop.ini.webservice.response.category.parentCategory

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("app_icon")
    val appIcon: String,
    @SerializedName("app_icon_hover")
    val appIconHover: String,
    @SerializedName("count_product")
    val countProduct: Int,
    @SerializedName("display_order")
    val displayOrder: Int,
    @SerializedName("icon_image")
    val iconImage: String,
    var id: Int,
    val name: String,
    @SerializedName("name_arabic")
    val nameArabic: String,
    val slug: String
)
