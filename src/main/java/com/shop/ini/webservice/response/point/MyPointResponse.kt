/*
 * Top-level Gson model for the points response, wrapping the list of Data entries alongside
 * membership, referral and total-points values, all carried as strings.
 */
package com.shop.ini.webservice.response.point

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MyPointResponse(
    val data: List<Data>,
    @SerializedName("membership_name")
    val membershipName: String,
    @SerializedName("referral_code")
    val referralCode: String,
    @SerializedName("referral_count")
    val referralCount: String,
    val success: String,
    @SerializedName("total_points")
    val totalPoints: String
)
