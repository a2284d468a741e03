/*
 * One review entry decoded from JSON.
 */
package com.shop.ini.webservice.response.review

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    val createddate: String,
    @SerializedName("has_reply") val hasReply: Int,
    val id: Int,
    val image: String,
    val pageslug: String,
    val productid: Int,
    val productname: String,
    @SerializedName("productname_ar") val productnameAr: String,
    val rating: String,
    val reviewdescription: String,
    val reviewtitle: Any
)
