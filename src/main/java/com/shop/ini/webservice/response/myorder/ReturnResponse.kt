/*
 * Holds a parsed return reply: messages in two languages, an Int return_id and success as text.
 */
package com.shop.ini.webservice.response.myorder

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unannotated msg and success read JSON keys of those same names.
 */
@Keep
data class ReturnResponse(val msg: String, @SerializedName("msg_ar") val msgAr: String,
                          @SerializedName("return_id")
    val returnId :Int,
                          val success: String)
