/*
 * One payment method from JSON, with its id, name, Arabic name under name_ar, and sequence.
 */
package com.shop.ini.webservice.response.test

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Paymethodlist(
    val id: Int,
    val name: String,
    @SerializedName("name_ar")
    val nameAr: String,
    val sequence: Int
)
