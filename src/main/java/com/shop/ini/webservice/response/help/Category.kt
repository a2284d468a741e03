/*
 * Holds one Gson-parsed help category; @SerializedName maps the JSON keys icon_image and
 * name_arabic to camelCase properties.
 */
package com.shop.ini.webservice.response.help

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Category(
    @SerializedName("icon_image")
    val iconImage: String,
    val id: Int,
    val name: String,
    @SerializedName("name_arabic")
    val nameArabic: String
)
