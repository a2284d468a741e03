/*
 * Holds one field's match level, matched words and matched value.
 */
package com.shop.ini.webservice.response.productList.algolia

import androidx.annotation.Keep

@Keep
data class Lvl0(
    val matchLevel: String,
    val matchedWords: List<Any>,
    val value: String
)
