/*
 * Top-level Gson model of the profile reply: the Data object, social_login value and success
 * string.
 */
package com.shop.ini.webservice.response.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileResponse(
    val data: Data,
    @SerializedName("social_login")
    val socialLogin: Int,
    val success: String
)
