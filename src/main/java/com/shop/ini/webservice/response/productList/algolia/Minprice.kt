/*
 * Match details for the minimum price, decoded as text rather than a number.
 */
package com.shop.ini.webservice.response.productList.algolia

import androidx.annotation.Keep

@Keep
data class Minprice(
    val matchLevel: String,
    val matchedWords: List<Any>,
    val value: String
)
