/*
 * Same three-level list shape as HierarchicalCategories, as a separate type.
 */
package com.shop.ini.webservice.response.home.Algolia

import androidx.annotation.Keep

@Keep
data class HierarchicalCategoriesAr(
    val lvl0: List<String>,
    val lvl1: List<String>,
    val lvl2: List<String>
)
