/*
 * Bundles one search hit's per-field match details, each field's type decoded by Gson from JSON.
 */
package com.shop.ini.webservice.response.productList.algolia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HighlightResult(
    val categories: List<Category>,
    @SerializedName("categories_ar")
    val categoriesAr: List<CategoriesAr>,
    val discount: Discount,
    val hierarchicalCategories: HierarchicalCategoriesX,
    @SerializedName("hierarchicalCategories_ar")
    val hierarchicalCategoriesAr: HierarchicalCategoriesArX,
    val minprice: Minprice,
    val ratings: Ratings
)
