/*
 * Models a deep-link reply that Gson fills by reflection, adding pid, id, brand names and
 * SellerDetails to the category fields. parse_params has no annotation, so its property name must
 * match the JSON key exactly.
 */
package com.shop.ini.webservice.response.deeplink

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeeplinkResponse(
    @SerializedName("cat_details")
    val catDetails: CatDetails,
    val message: String,
    val success: String,
    val type: Int,
    val pid:Int,
    val id:Int,
    val url: String,
    val brandname: String,
    @SerializedName("brandname_arabic")
    val brandnameArabic: String,
    val parse_params: String,
    @SerializedName("seller_details")
    val sellerDetails: SellerDetails
)
