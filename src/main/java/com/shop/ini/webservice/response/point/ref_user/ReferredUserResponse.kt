/*
 * Wraps a referral reply: its Data entries, a referral count, and a success flag kept as a String.
 */
package com.shop.ini.webservice.response.point.ref_user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReferredUserResponse(
    val data: List<Data>,
    @SerializedName("referral_count")
    val referralCount: Int,
    val success: String
)
