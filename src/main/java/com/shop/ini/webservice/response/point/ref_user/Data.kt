/*
 * Holds one referral entry parsed by Gson, where @SerializedName maps snake_case JSON keys to
 * camelCase properties and unannotated properties match by their own names.
 */
package com.shop.ini.webservice.response.point.ref_user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    val color: String,
    @SerializedName("created_date")
    val createdDate: String,
    @SerializedName("customer_name")
    val customerName: String,
    val id: Int,
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("order_status")
    val orderStatus: String,
    @SerializedName("order_status_ar")
    val orderStatusAr: String,
    val points: Int,
    @SerializedName("points_status")
    val pointsStatus: Int,
    @SerializedName("ref_code")
    val refCode: String
)
