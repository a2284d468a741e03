/*
 * Holds two hierarchy levels as lists of Lvl0 and Lvl1 entries.
 */
package com.shop.ini.webservice.response.productList.algolia

import androidx.annotation.Keep

@Keep
data class HierarchicalCategoriesX(
    val lvl0: List<Lvl0>,
    val lvl1: List<Lvl1>
)
