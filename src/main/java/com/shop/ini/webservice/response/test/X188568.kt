/*
 * Gson id-and-name entry, listed under Productpaymentlist's second numeric key.
 */
package com.shop.ini.webservice.response.test

import androidx.annotation.Keep

@Keep
data class X188568(
    val id: String,
    val name: String
)
