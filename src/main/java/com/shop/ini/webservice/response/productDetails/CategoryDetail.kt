/*
 * Category entry parsed by Gson; snake_case keys map through @SerializedName, and the others match
 * property names exactly.
 */
package com.shop.ini.webservice.response.productDetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryDetail(
    val categoryid: Int,
    val id: Int,
    val name: String,
    @SerializedName("name_arabic")
    val nameArabic: String,
    @SerializedName("parent_id")
    val parentId: Int,
    val slug: String
)
