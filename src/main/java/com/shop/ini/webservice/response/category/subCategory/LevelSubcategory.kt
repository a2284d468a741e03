/*
 * Holds one third-level entry, parsed by Gson from Data's 3_level_subcategory array.
 */
package com.shop.ini.webservice.response.category.subCategory

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson sets the fields by reflection, so a missing key can leave a non-null field null.
 * displayOrder is typed Any and accepts any JSON value.
 */
@Keep
data class LevelSubcategory(
    @SerializedName("app_icon")
    val appIcon: String,
    @SerializedName("app_icon_hover")
    val appIconHover: String,
    @SerializedName("count_product")
    val countProduct: Int,
    @SerializedName("display_order")
    val displayOrder: Any,
    @SerializedName("icon_image")
    val iconImage: String,
    val id: Int,
    val name: String,
    @SerializedName("name_arabic")
    val nameArabic: String,
    val slug: String
)
