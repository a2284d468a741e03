package com.shop.ini.webservice.response.giftlist

import androidx.annotation.Keep
import m.h.c.d0.b

/**
 * giftApplicable is an Int, not a Boolean. Every text comes as an Arabic and English pair. price
 * stays a String and needs parsing before any arithmetic.
 */
@Keep
data class Productlist(
    @b(value = "gift_applicable")
    val giftApplicable: Int,
    @b(value = "gift_not_applicable_text_ar")
    val giftNotApplicableTextAr: String,
    @b(value = "gift_not_applicable_text_eng")
    val giftNotApplicableTextEng: String,
    val id: Int,
    val image: String,
    val price: String,
    @b(value = "product_title_arabic")
    val productTitleArabic: String,
    @b(value = "product_title_english")
    val productTitleEnglish: String,
    @b(value = "select_text_ar")
    val selectTextAr: String,
    @b(value = "select_text_eng")
    val selectTextEng: String,
    @b(value = "small_description_arabic")
    val smallDescriptionArabic: String,
    @b(value = "small_description_english")
    val smallDescriptionEnglish: String,
)
