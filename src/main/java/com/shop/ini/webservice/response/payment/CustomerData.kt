/*
 * Gson model of the customer record found under customer_data in CodPaymentResponse; balances and
 * discount arrive as strings, while points, flags and ratio arrive as integers.
 */
package com.shop.ini.webservice.response.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because lastname is typed Any, Gson keeps whatever JSON value the key holds, such as a string or
 * a map for an object.
 */
@Keep
data class CustomerData(
    @SerializedName("blocked_balance")
    val blockedBalance: String,
    @SerializedName("custom_points")
    val customPoints: Int,
    @SerializedName("customer_membershipid")
    val customerMembershipid: Int,
    val discount: String,
    val email: String,
    val firstname: String,
    val id: Int,
    val lastname: Any,
    @SerializedName("remove_from_lottery")
    val removeFromLottery: Int,
    @SerializedName("retail_balance")
    val retailBalance: String,
    @SerializedName("retail_ratio")
    val retailRatio: Int,
    @SerializedName("retail_status")
    val retailStatus: Int
)
