/*
 * Holds a deep-link reply that Gson fills by reflection, pairing CatDetails with the raw
 * parse_params string, a numeric type and a URL.
 */
package com.shop.ini.webservice.response.deep

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.shop.ini.webservice.response.deeplink.CatDetails

@Keep
data class CatDeep(
    @SerializedName("cat_details")
    val catDetails: CatDetails,
    val message: String,
    @SerializedName("parse_params")
    val parseParams: String,
    val success: String,
    val type: Int,
    val url: String
)
