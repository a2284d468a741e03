/*
 * Links a product id to a supplier id, both read from matching JSON keys.
 */
package com.shop.ini.webservice.response.productDetails

import androidx.annotation.Keep

@Keep
data class Supplier(
        val id: Int,
        val productid: Int,
        val supplierid: Int
)
