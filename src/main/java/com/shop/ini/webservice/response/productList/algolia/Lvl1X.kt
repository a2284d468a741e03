/*
 * Same three JSON fields as Lvl1, decoded into a separate type.
 */
package com.shop.ini.webservice.response.productList.algolia

import androidx.annotation.Keep

@Keep
data class Lvl1X(
    val matchLevel: String,
    val matchedWords: List<Any>,
    val value: String
)
