/*
 * Top level of the tree, holding a list of Child entries.
 */
package com.shop.ini.webservice.response.sellerRegistration

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Shaped like Child, except max_profit is Any, so Gson keeps whichever JSON type it receives
 * there.
 */
@Keep
data class Data(
    val child: List<Child>,
    val id: Int,
    @SerializedName("max_profit") val maxProfit: Any,
    @SerializedName("min_profit") val minProfit: String,
    val name: String,
    @SerializedName("name_arabic") val nameArabic: String,
    val parent: Int,
    @SerializedName("profit_percentage") val profitPercentage: Int
)
