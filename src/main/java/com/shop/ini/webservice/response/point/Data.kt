/*
 * Holds one order's points entry as parsed by Gson. @SerializedName maps the snake_case JSON keys,
 * while color and points keep their property names.
 */
package com.shop.ini.webservice.response.point

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    val color: String,
    @SerializedName("order_amount")
    val orderAmount: String,
    @SerializedName("order_date")
    val orderDate: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("order_status")
    val orderStatus: String,

    @SerializedName("order_status_ar")
    val orderStatusAr: String,
    
    val points: String
)
