/*
 * Holds a discount field's value with its match level and matched words.
 */
package com.shop.ini.webservice.response.productList.algolia

import androidx.annotation.Keep

@Keep
data class Discount(
    val matchLevel: String,
    val matchedWords: List<Any>,
    val value: String
)
