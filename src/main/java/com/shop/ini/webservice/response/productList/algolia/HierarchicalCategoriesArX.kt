/*
 * Holds two Arabic hierarchy levels as lists of Lvl0X and Lvl1X entries.
 */
package com.shop.ini.webservice.response.productList.algolia

import androidx.annotation.Keep

@Keep
data class HierarchicalCategoriesArX(
    val lvl0: List<Lvl0X>,
    val lvl1: List<Lvl1X>
)
