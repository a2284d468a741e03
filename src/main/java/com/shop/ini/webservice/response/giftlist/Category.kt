package com.shop.ini.webservice.response.giftlist

import androidx.annotation.Keep
import m.h.c.d0.b

@Keep
data class Category(
    @b(value = "icon_image")
    val iconImage: String,
    val id: Int,
    val name: String,
    @b(value = "name_arabic")
    val nameArabic: String,
    val slug: String
)
