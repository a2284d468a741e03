/*
 * Holds one category as Gson reads it, with its icon, name, Arabic name and slug.
 */
package com.shop.ini.webservice.response.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryData(
    @SerializedName("icon_image")
    val iconImage: String,
    val id: Int,
    val name: String,
    @SerializedName("name_arabic")
    val nameArabic: String,
    val slug: String
)
