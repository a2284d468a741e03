package com.shop.ini.filter

/**
 * Receives the number of products that match the current filter selection.
 */
interface ProductCountListener {
    fun updateProductCount(count: String?)
}
