/*
 * Describes one seller entry in a seller list response. Gson maps the snake_case JSON keys onto
 * camelCase properties through SerializedName.
 */
package com.shop.ini.webservice.response.sellerlist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("contract_validity_upto")
    val contractValidityUpto: String,

    val id: Int,

    val is_whishlist: Int,

    val name: String,

    @SerializedName("name_ar")
    val nameAr: String,

    @SerializedName("seller_logo")
    val sellerLogo: String,

    var isIs_favourite: Boolean = false
)
