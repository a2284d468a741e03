/*
 * Gson model mapping two numeric JSON keys to lists of id-and-name entries.
 */
package com.shop.ini.webservice.response.test

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Productpaymentlist(
    @SerializedName("158788")
    val x158788: List<X158788>,
    @SerializedName("188568")
    val x188568: List<X188568>
)
