/*
 * Top-level reply: a list of Data addresses plus message and success strings.
 */
package com.shop.ini.webservice.response.shipping_address

import androidx.annotation.Keep

@Keep
data class ShippingAddressResponse (
        val data : List<Data>,
        val message : String,
        val success : String
)
