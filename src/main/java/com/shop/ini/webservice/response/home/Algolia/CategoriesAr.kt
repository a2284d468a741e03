/*
 * Holds one highlight entry: its match level, matched words and value.
 */
package com.shop.ini.webservice.response.home.Algolia

import androidx.annotation.Keep

@Keep
data class CategoriesAr(
    val matchLevel: String,
    val matchedWords: List<Any>,
    val value: String
)
