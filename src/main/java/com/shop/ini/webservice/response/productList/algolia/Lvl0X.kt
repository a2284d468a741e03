/*
 * Same three JSON fields as Lvl0, decoded into a separate type.
 */
package com.shop.ini.webservice.response.productList.algolia

import androidx.annotation.Keep

@Keep
data class Lvl0X(
    val matchLevel: String,
    val matchedWords: List<Any>,
    val value: String
)
