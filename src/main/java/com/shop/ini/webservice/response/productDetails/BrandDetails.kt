/*
 * Brand record parsed from the product-details JSON by Gson.
 */
package com.shop.ini.webservice.response.productDetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps field names intact so that Gson can still match them to the JSON keys.
 */
@Keep
data class BrandDetails(
    val brandname: String,
    @SerializedName("brandname_arabic")
    val brandnameArabic: String,
    val id: Int,
    val imagename: String
)
