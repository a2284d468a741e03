/*
 * Holds one shipping address as Gson builds it from the web service's JSON. Snake_case keys map
 * through @SerializedName and other keys match by property name. Only the three province fields
 * are var, so they can be changed after parsing. Serializable lets an instance go through Java
 * serialization.
 */
package com.shop.ini.webservice.response.shipping_address

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Data (

    val address : String,
    @SerializedName("address_two") val addressTwo : Any,
    val city : String,
    @SerializedName("city_ar") val cityAr : String,
    @SerializedName("city_id") val cityId : String,
    @SerializedName("city_name_arabic") val cityNameArabic : String,
    @SerializedName("city_name_english") val cityNameEnglish : String,
    val countrycode : String,
    @SerializedName("fathers_name") val fathersName : String,
    val firstname : String,
    @SerializedName("grandfathers_name") val grandfathersName : Any,
    val id : Int,
    val phone : String,
    val price : String,
    var province : String,
    var province_ar : String,
    @SerializedName("province_id") var provinceId : String,
    val shipprice : String,
    val userid : Int,
    val zipcode : String
) : Serializable
