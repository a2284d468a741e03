/*
 * Top-level filter reply wrapping Data. Unlike the deep-link replies, success here is an Int.
 */
package com.shop.ini.webservice.response.filter

import androidx.annotation.Keep

@Keep
data class FilterTranslationResponse(
    val data: Data,
    val success: Int
)
