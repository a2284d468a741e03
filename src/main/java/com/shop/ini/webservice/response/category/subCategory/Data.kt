/*
 * Holds one subcategory that Gson parses from a JSON response, including its nested third-level
 * entries in levelSubcategory. Every field is nullable, so an absent key leaves that field null.
 */
package com.shop.ini.webservice.response.category.subCategory

import androidx.annotation.Keep
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    var id: Int? = null,
    var parent_id: Int? = null,
    val name: String? = null,
    @SerializedName("name_arabic")
    val nameArabic: String? = null,
    @SerializedName("app_icon")
    val appIcon: String? = null,
    @SerializedName("app_icon_hover")
    val appIconHover: String? = null,
    @SerializedName("count_product")
    val countProduct: Int? = null,
    @SerializedName("icon_image")
    val iconImage: String? = null,
    @SerializedName("3_level_subcategory")
    val levelSubcategory: ArrayList<LevelSubcategory>? = null,
    val slug: String? = null
)
