/*
 * Gson model for one gift list product, with each display text in both English and Arabic under
 * separate JSON keys, so a screen can choose by language.
 */
package com.shop.ini.webservice.response.giftlist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Price stays the raw JSON String and giftApplicable an Int, with no conversion here; Gson can
 * still leave a non-null property null when its key is absent.
 */
@Keep
data class Productlist(
    @SerializedName(value = "gift_applicable")
    val giftApplicable: Int,
    @SerializedName(value = "gift_not_applicable_text_ar")
    val giftNotApplicableTextAr: String,
    @SerializedName(value = "gift_not_applicable_text_eng")
    val giftNotApplicableTextEng: String,
    val id: Int,
    val image: String,
    val price: String,
    @SerializedName(value = "product_title_arabic")
    val productTitleArabic: String,
    @SerializedName(value = "product_title_english")
    val productTitleEnglish: String,
    @SerializedName(value = "select_text_ar")
    val selectTextAr: String,
    @SerializedName(value = "select_text_eng")
    val selectTextEng: String,
    @SerializedName(value = "small_description_arabic")
    val smallDescriptionArabic: String,
    @SerializedName(value = "small_description_english")
    val smallDescriptionEnglish: String,
)
