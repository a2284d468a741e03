/*
 * Gson variant name-value pair, listed under ProductvariantList's second key.
 */
package com.shop.ini.webservice.response.test

import androidx.annotation.Keep

@Keep
data class X188568X(
    val variantname: String,
    val variantvalue: String
)
