/*
 * Match level, matched words and value for one category level.
 */
package com.shop.ini.webservice.response.productList.algolia

import androidx.annotation.Keep

@Keep
data class Lvl1(
    val matchLevel: String,
    val matchedWords: List<Any>,
    val value: String
)
