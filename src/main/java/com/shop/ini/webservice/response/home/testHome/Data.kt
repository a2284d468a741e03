/*
 * Holds one product record, with its deal fields, that Gson reads from JSON. Annotated properties
 * take their values from the snake_case keys named in SerializedName. Unannotated ones, such as
 * name, imgname and totalreview, match keys spelled exactly like the property.
 */
package com.shop.ini.webservice.response.home.testHome

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing these properties, which Gson finds by
 * reflection. Because discount, enddate and quantity are typed Any, they take whatever JSON type
 * the key holds, so a number arrives as a Double. isWishlist and is_new are var, so they can be
 * changed after parsing.
 */
@Keep
data class Data(
    val currencyvalue: String,
    @SerializedName("deal_deal_id")
    val dealDealId: String,
    @SerializedName("deal_discount")
    val dealDiscount: String,
    @SerializedName("deal_enddate")
    val dealEnddate: String,
    @SerializedName("deal_startdate")
    val dealStartdate: String,
    @SerializedName("deal_top_deal")
    val dealTopDeal: String,
    @SerializedName("deal_type")
    val dealType: String,
    val descriptionfull: String,
    val descriptionshort: String,
    val discount: Any,
    val enddate: Any,
    @SerializedName("gen_discount")
    val genDiscount: String,
    @SerializedName("have_pdf")
    val havePdf: Int,
    @SerializedName("have_video")
    val haveVideo: Int,
    val id: Int,
    val imgname: String,
    @SerializedName("is_wishlist")
    var isWishlist: String,
    val name: String,
    val pageslug: String,
    @SerializedName("product_title_arabic")
    val productTitleArabic: String,
    val quantity: Any,
    val totalreview: String,
    @SerializedName("is_new")
    var is_new: Int? = null
)
