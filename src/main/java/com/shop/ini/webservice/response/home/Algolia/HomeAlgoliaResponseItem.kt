/*
 * Holds one product record from an Algolia home response, which Gson fills by reflection using the
 * @SerializedName keys or the field names themselves. Most fields are read-only. ratings,
 * isWishlist, remaingTime and is_new_product are vars that can change after parsing. Gson does not
 * call this constructor, so the defaults for ratings and isWishlist apply only when Kotlin code
 * builds the object. A key missing from the JSON leaves its field null or zero, whatever its
 * declared type.
 */
package com.shop.ini.webservice.response.home.Algolia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeAlgoliaResponseItem(
    @SerializedName("bar_code")
    val barCode: String,
    val categories: List<String>,
    @SerializedName("categories_ar")
    val categoriesAr: List<String>,
    val color: List<String>,
    val coverimage: String,
    @SerializedName("deal_discount")
    val dealDiscount: Double,
    @SerializedName("deal_end")
    val dealEnd: Int,
    @SerializedName("deal_id")
    val dealId: Int,
    @SerializedName("deal_start")
    val dealStart: Int,
    @SerializedName("deal_type")
    val dealType: Int,
    val description: String,
    @SerializedName("description_ar")
    val descriptionAr: String,
    val discount: Double,
    val gender: List<String>,
    @SerializedName("heel high")
    val heelHigh: List<String>,
    val hierarchicalCategories: HierarchicalCategories,
    @SerializedName("hierarchicalCategories_ar")
    val hierarchicalCategoriesAr: HierarchicalCategoriesAr,
    @SerializedName("_highlightResult")
    val highlightResult: HighlightResult,
    val id: Int,
    @SerializedName("is_available_as_point")
    val isAvailableAsPoint: Int,
    @SerializedName("is_brand_added")
    val isBrandAdded: Int,
    @SerializedName("is_popular_end")
    val isPopularEnd: Int,
    @SerializedName("is_popular_start")
    val isPopularStart: Int,
    val measurement: List<String>,
    val minprice: Int,
    val name: String,
    @SerializedName("newly_arrive_end")
    val newlyArriveEnd: Int,
    @SerializedName("newly_arrive_start")
    val newlyArriveStart: Int,
    val objectID: String,
    val pageslug: String,
    val price: Double,
    @SerializedName("product_groups")
    val productGroups: List<String>,
    @SerializedName("product_groups_ar")
    val productGroupsAr: List<String>,
    @SerializedName("product_title_arabic")
    val productTitleArabic: String,
    @SerializedName("purchase_points")
    val purchasePoints: Int,
    @SerializedName("ratings") var ratings: String? =null,
    @SerializedName("retail_type")
    val retailType: Int,
    val sellerids: List<Int>,
    val sku: String,
    @SerializedName("top_deal")
    val topDeal: Int,
    var isWishlist: String ="0",
    var remaingTime: Long,
    @SerializedName("is_new_product") var is_new_product:Int?=null,
)
