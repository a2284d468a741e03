/*
 * Gson model for one category in the gift list response, holding an icon image, an id, a slug and
 * both English and Arabic names.
 */
package com.shop.ini.webservice.response.giftlist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields, which Gson matches to JSON keys by reflection.
 */
@Keep
data class Category(
    @SerializedName(value = "icon_image")
    val iconImage: String,
    val id: Int,
    val name: String,
    @SerializedName(value = "name_arabic")
    val nameArabic: String,
    val slug: String
)
