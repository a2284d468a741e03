/*
 * Wraps a category-list reply: an image link, server time, success text and the categories.
 */
package com.shop.ini.webservice.response.category

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * category and catImageLink may be null, so callers must handle their absence.
 */
@Keep
data class ProductListCategoryResponse(
    @SerializedName("cat_image_link")
    val catImageLink: String?,
    val current_server_time: String,
    val category: List<Category>?,
    val success: String
)
