/*
 * Gson model whose first numeric key holds untyped entries and whose second holds variant
 * name-value pairs.
 */
package com.shop.ini.webservice.response.test

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProductvariantList(
    @SerializedName("158788")
    val x158788: List<Any>,
    @SerializedName("188568")
    val x188568: List<X188568X>
)
