/*
 * Deepest typed level of the tree, with the same fields as Child.
 */
package com.shop.ini.webservice.response.sellerRegistration

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * child is List<Any>, so Gson decodes any further nesting as untyped maps and lists rather than
 * ChildX.
 */
@Keep
data class ChildX(
    val child: List<Any>,
    val id: Int,
    @SerializedName("max_profit") val maxProfit: String,
    @SerializedName("min_profit") val minProfit: String,
    val name: String,
    @SerializedName("name_arabic") val nameArabic: String,
    val parent: Int,
    @SerializedName("profit_percentage") val profitPercentage: Int
)
