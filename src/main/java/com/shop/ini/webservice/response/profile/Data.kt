/*
 * Gson model of a user profile. @SerializedName maps snake_case JSON keys onto camelCase
 * properties, while unannotated properties bind to keys equal to their own names. @Keep stops
 * minification from removing or renaming members, so reflection still finds them.
 */
package com.shop.ini.webservice.response.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "DOB" and "dob" fill two separate properties. Properties typed Any hold whatever
 * Gson parsed, so callers must check their type. provinceid and provincename are var and may be
 * reassigned after parsing.
 */
@Keep
data class Data(
    val address1: String,
    val address2: Any,
    @SerializedName("city_id")
    val cityId: Int,
    @SerializedName("city_name_arabic")
    val cityNameArabic: String,
    @SerializedName("city_name_english")
    val cityNameEnglish: String,
    val countryname: String,
    @SerializedName("DOB")
    val dOB: String,
    val dob: String,
    val email: String,
    @SerializedName("facebook_id")
    val facebookId: Any,
    @SerializedName("father_name")
    val fatherName: String,
    val firstname: String,
    val gender: String,
    @SerializedName("googleplus_id")
    val googleplusId: Any,
    @SerializedName("grand_father_name")
    val grandFatherName: String,
    val id: Int,
    val lastname: Any,
    @SerializedName("membership_name")
    val membershipName: String,
    val phone: String,
    val phonecode: String,
    @SerializedName("profile_image")
    val profileImage: String,
    var provinceid: String,
    var provincename: String,
    @SerializedName("provincename_ar")
    val provincenameAr: String
)
