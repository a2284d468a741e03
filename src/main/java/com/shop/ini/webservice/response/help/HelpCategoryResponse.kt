/*
 * Wraps a Gson-parsed list of Category entries; the JSON key image_link maps to imageLink.
 */
package com.shop.ini.webservice.response.help

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HelpCategoryResponse(
    val category: List<Category>,
    @SerializedName("image_link")
    val imageLink: String,
    val success: String
)
