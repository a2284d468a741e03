/*
 * Describes one product record that Gson builds by reflection from JSON.
 */
package com.shop.ini.webservice.response.home_testing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any hold whatever JSON value arrives, such as a string, number, object or null,
 * so callers must check the runtime type before using them.
 */
@Keep
data class TrendnowData(
    val currencyvalue: String,
    val dealdate: Any,
    val descriptionfull: String,
    val descriptionshort: String,
    val discount: Any,
    val enddate: Any,
    @SerializedName("gen_discount")
    val genDiscount: String,
    val id: Int,
    val imgname: String,
    val name: String,
    val pageslug: String,
    @SerializedName("product_title_arabic")
    val productTitleArabic: String,
    val totalreview: Any,
    val wishlist: String
)
