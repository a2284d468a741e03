/*
 * Groups two highlight lists, one of Category and one of CategoriesAr.
 */
package com.shop.ini.webservice.response.home.Algolia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming fields; Gson reads categoriesAr from categories_ar.
 */
@Keep
data class HighlightResult(
    val categories: List<Category>,
    @SerializedName("categories_ar")
    val categoriesAr: List<CategoriesAr>
)
