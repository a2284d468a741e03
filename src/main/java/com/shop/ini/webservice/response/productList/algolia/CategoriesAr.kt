/*
 * Holds an Arabic category field's value, match level and matched words.
 */
package com.shop.ini.webservice.response.productList.algolia

import androidx.annotation.Keep

@Keep
data class CategoriesAr(
    val matchLevel: String,
    val matchedWords: List<Any>,
    val value: String
)
