/*
 * Wraps the list of review Data entries together with a success string.
 */
package com.shop.ini.webservice.response.review

import androidx.annotation.Keep

@Keep
data class ReviewResponse(
    val data: List<Data>,
    val success: String
)
