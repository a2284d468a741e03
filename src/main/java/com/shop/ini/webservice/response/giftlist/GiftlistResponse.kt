package com.shop.ini.webservice.response.giftlist

import androidx.annotation.Keep
import m.h.c.d0.b

@Keep
data class GiftlistResponse(
    val category: List<Category>,
    val productlist: List<Productlist>,
    val success: String,
    @b(value = "cat_image_link")
    val catImageLink: String
)
