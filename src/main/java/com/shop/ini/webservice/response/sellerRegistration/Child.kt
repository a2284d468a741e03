/*
 * Middle level of a nested tree, sitting between Data and ChildX.
 */
package com.shop.ini.webservice.response.sellerRegistration

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Profit bounds come back as strings, while profit_percentage and parent are Ints. Each entry
 * holds its own ChildX list.
 */
@Keep
data class Child(
    val child: List<ChildX>,
    val id: Int,
    @SerializedName("max_profit") val maxProfit: String,
    @SerializedName("min_profit") val minProfit: String,
    val name: String,
    @SerializedName("name_arabic") val nameArabic: String,
    val parent: Int,
    @SerializedName("profit_percentage") val profitPercentage: Int
)
