/*
 * Gson-mapped top banner holding image, link, redirection type, group and seller fields.
 */
package com.shop.ini.webservice.response.productList

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep preserves field names; unannotated fields use their Kotlin names as JSON keys.
 */
@Keep
data class TopBanner(
    @SerializedName("banner_id")
    val bannerId: Int,
    val image: String,
    val link: String,
    @SerializedName("redirection_type")
    val redirectionType: String,
    val type: Int,
    val group_name:String,
    val group_name_ar:String,
    val sellerid:Int,
    val sellername:String,
    val sellername_ar:String
)
