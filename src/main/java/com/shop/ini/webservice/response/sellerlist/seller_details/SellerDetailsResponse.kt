/*
 * Wraps one seller's Data with breadcrumb text in English and Arabic, the server time as an Int,
 * and success and wishlists strings, as Gson reads them.
 */
package com.shop.ini.webservice.response.sellerlist.seller_details

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SellerDetailsResponse(
    @SerializedName("arabik_breadcrumb")
    val arabikBreadcrumb: String,
    @SerializedName("current_server_time")
    val currentServerTime: Int,
    val data: Data,
    @SerializedName("eng_breadcrumb")
    val engBreadcrumb: String,
    val success: String,
    val wishlists: String
)
