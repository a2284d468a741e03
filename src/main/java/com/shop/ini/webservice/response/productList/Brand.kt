/*
 * Describes one brand in the brand list, with English and Arabic names, images and an ordering
 * value.
 */
package com.shop.ini.webservice.response.productList

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * static_image_url is a var and can be reassigned after parsing.
 */
@Keep
data class Brand(
    val brandname: String,
    @SerializedName("brandname_arabic")
    val brandnameArabic: String,
    val id: Int,
    val image: String,
    val plusimagename: String,
    var static_image_url: String,
    val ordering:Int
)
