/*
 * Holds the values of one JSON object decoded by Gson, with no logic of its own.
 */
package com.shop.ini.webservice.response.test

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DefaultAddressinfo(
    val address: String,
    @SerializedName("address_two")
    val addressTwo: Any,
    val city: Int,
    @SerializedName("city_name_arabic")
    val cityNameArabic: String,
    @SerializedName("city_name_english")
    val cityNameEnglish: String,
    val countrycode: String,
    @SerializedName("fathers_name")
    val fathersName: String,
    val firstname: String,
    @SerializedName("grandfathers_name")
    val grandfathersName: Any,
    val id: Int,
    val phone: String,
    val price: String,
    val province: String,
    @SerializedName("province_ar")
    val provinceAr: String,
    @SerializedName("province_id")
    val provinceId: Int,
    val userid: Int,
    val zipcode: Any
)
