/*
 * Carries one banner record read from JSON by Gson: image, link, redirection type, and seller and
 * group names.
 */
package com.shop.ini.webservice.response.brandlist

import androidx.annotation.Keep

/**
 * Fields without SerializedName, such as group_name, must match their JSON keys exactly.
 */
@Keep
data class Appbannerlist(
    @field:com.google.gson.annotations.SerializedName("banner_id")
    val bannerId: Int,
    val bannerlink: String,
    val id: Int,
    val image: String,
    @field:com.google.gson.annotations.SerializedName("redirection_type")
    val redirectionType: String,
    val sellerid: Int,
    val sellername: String,
    @field:com.google.gson.annotations.SerializedName("sellername_ar")
    val sellernameAr: String,
    val group_name: String,
    val group_name_ar: String
)
