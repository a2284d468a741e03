/*
 * One wishlisted seller; Gson reads nameAr from the name_ar JSON key.
 */
package com.shop.ini.webservice.response.FavSeller

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Wishlistsellers(
    val id: Int,
    val name: String,
    @SerializedName("name_ar")
    val nameAr: String
)
