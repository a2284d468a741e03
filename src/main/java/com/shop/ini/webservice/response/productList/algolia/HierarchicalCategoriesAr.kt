/*
 * Holds Arabic category names per hierarchy level, lvl0 to lvl2, as strings.
 */
package com.shop.ini.webservice.response.productList.algolia

import androidx.annotation.Keep

@Keep
data class HierarchicalCategoriesAr(
    val lvl0: List<String>,
    val lvl1: List<String>,
    val lvl2: List<String>
)
