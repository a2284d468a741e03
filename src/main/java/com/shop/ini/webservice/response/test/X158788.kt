/*
 * Gson entry with id, name and name_ar, listed under Productpaymentlist.
 */
package com.shop.ini.webservice.response.test

import androidx.annotation.Keep

@Keep
data class X158788(
    val id: String,
    val name: String,
    val name_ar: String
)
