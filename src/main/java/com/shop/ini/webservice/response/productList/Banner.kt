/*
 * Describes one banner in the product-list response: its image, link, redirection type and integer
 * type.
 */
package com.shop.ini.webservice.response.productList

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Banner(
    @SerializedName("banner_id")
    val bannerId:Int,
    val image: String,
    val link: String,
    @SerializedName("redirection_type")
    val redirectionType: String,
    val type: Int
)
