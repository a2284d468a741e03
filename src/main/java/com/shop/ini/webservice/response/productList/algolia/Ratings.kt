/*
 * Gson model for one ratings entry: match level, matched words and value.
 */
package com.shop.ini.webservice.response.productList.algolia

import androidx.annotation.Keep

@Keep
data class Ratings(
    val matchLevel: String,
    val matchedWords: List<Any>,
    val value: String
)
