/*
 * Holds category path strings in three lists, one per level.
 */
package com.shop.ini.webservice.response.home.Algolia

import androidx.annotation.Keep

@Keep
data class HierarchicalCategories(
    val lvl0: List<String>,
    val lvl1: List<String>,
    val lvl2: List<String>
)
