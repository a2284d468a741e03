/*
 * Top-level response that pairs a list of Data entries with an integer success field.
 */
package com.shop.ini.webservice.response.sellerRegistration

import androidx.annotation.Keep

@Keep
data class SellerRegistrationCategoryResponse(
    val data: List<Data>,
    val success: Int
)
