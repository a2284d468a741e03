/*
 * Holds one payment option's id, name and name_ar, read by property name.
 */
package com.shop.ini.webservice.response.cart

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PaymentType(
    val id: String,
    val name: String,
    val name_ar: String
): Serializable
