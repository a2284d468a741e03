/*
 * Holds the shipping contact of an order as parsed by Gson, which fills each property from the
 * JSON key named in its SerializedName annotation.
 */
package com.shop.ini.webservice.response.myorders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from renaming or removing these fields, so Gson's reflection still
 * matches them to JSON keys.
 */
@Keep
data class ShippingAddress(
    @SerializedName("contact_address")
    val contactAddress: String,
    @SerializedName("contact_city")
    val contactCity: String,
    @SerializedName("contact_email")
    val contactEmail: String,
    @SerializedName("contact_name")
    val contactName: String,
    val deliverytime: String,
    @SerializedName("deliverytime_unit")
    val deliverytimeUnit: String,
    @SerializedName("contact_city_arabic")
    val contactCityArabic: String,
)
