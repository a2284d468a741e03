/*
 * Holds a default delivery address parsed from a cart web service response, with snake_case JSON
 * keys mapped by SerializedName. Only province and province_name are mutable after parsing, and
 * Serializable allows Java serialization of the whole object.
 */
package com.shop.ini.webservice.response.cart

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming fields, so Gson reflection still matches unannotated names
 * like firstname to their JSON keys.
 */
@Keep
data class DefaultAddressinfo(

    val address: String,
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
    val grandfathersName: String,
    val id: Int,
    val phone: String,
    val price: String,
    var province: String,
    var province_name: String,
    val email: String,
    @SerializedName("province_ar")
    val provinceAr: String,
    @SerializedName("province_id")
    val provinceId: Int,
    val userid: Int,
    val zipcode: String
):Serializable
