/*
 * Describes one category as Gson reads it from JSON, plus a selection flag the caller can change.
 */
package com.shop.ini.webservice.response.category

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Category(

    @SerializedName("icon_image")
    val iconImage: String,
    val id: Int,
    val name: String,
    @SerializedName("name_arabic")
    val nameArabic: String,
    val slug: String,
    var isSelected:Boolean
)
