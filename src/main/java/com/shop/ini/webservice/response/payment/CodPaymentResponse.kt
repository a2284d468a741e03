/*
 * Gson model of the reply to a payment request, holding the customer record as a nested
 * CustomerData object along with the order numbers and the messages.
 */
package com.shop.ini.webservice.response.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName, such as crurl and payment_url, are matched to JSON keys by
 * their own names.
 */
@Keep
data class CodPaymentResponse(
    @SerializedName("customer_data")
    val customerData: CustomerData,
    val message: String,
    @SerializedName("message_ar")
    val messageAr: String,
    @SerializedName("order_number")
    val orderNumber: String,
    @SerializedName("custom_order_number")
    val customOrderNumber: String,
    val success: String,
    val crurl: String,
    val payment_url: String
)
