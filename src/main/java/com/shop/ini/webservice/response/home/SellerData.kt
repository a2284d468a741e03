/*
 * Holds one seller record that Gson parses, with English and Arabic names and contact details.
 */
package com.shop.ini.webservice.response.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because sellerLogo is typed Any, Gson stores whatever JSON type arrives in it.
 */
@Keep
data class SellerData(
    @SerializedName("arabic_name")
    val arabicName: String,
    val companyname: String,
    val email: String,
    val id: Int,
    val mobileno: String,
    val name: String,
    @SerializedName("seller_logo")
    val sellerLogo: Any,
    val status: String
)
