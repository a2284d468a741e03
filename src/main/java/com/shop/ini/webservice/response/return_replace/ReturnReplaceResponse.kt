/*
 * Holds a parsed server reply with a message, its Arabic variant, a return_id and a success
 * string.
 */
package com.shop.ini.webservice.response.return_replace

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReturnReplaceResponse(
    val msg: String,
    @SerializedName("msg_ar") val msgAr: String,
    @SerializedName("return_id") val returnId: Int,
    val success: String
)
