/*
 * One payment method entry, where only nameAr is read from a differently named JSON key, name_ar.
 */
package com.shop.ini.webservice.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Paymethodlist(
    val id: Int,
    val name: String,
    @SerializedName("name_ar")
    val nameAr: String,
    val isSelected: Boolean
) : Serializable
