/*
 * Gson model for the whole gift list payload: categories, products, a success string and a
 * category image link, all read in one parse.
 */
package com.shop.ini.webservice.response.giftlist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GiftlistResponse(
    val category: List<Category>,
    val productlist: List<Productlist>,
    val success: String,
    @SerializedName(value = "cat_image_link")
    val catImageLink: String
)
