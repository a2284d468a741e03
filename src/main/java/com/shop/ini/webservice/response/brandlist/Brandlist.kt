/*
 * One brand from JSON: id, image, and a name plus its name_ar counterpart.
 */
package com.shop.ini.webservice.response.brandlist

import androidx.annotation.Keep

@Keep
data class Brandlist(
    val id: Int,
    val image: String,
    val name: String,
    @field:com.google.gson.annotations.SerializedName("name_ar")
    val nameAr: String
)
