/*
 * Same fields as CategoriesAr; HighlightResult lists these under categories.
 */
package com.shop.ini.webservice.response.home.Algolia

import androidx.annotation.Keep

@Keep
data class Category(
    val matchLevel: String,
    val matchedWords: List<Any>,
    val value: String
)
