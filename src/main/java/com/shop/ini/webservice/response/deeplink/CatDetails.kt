/*
 * Holds one category record from a deep-link response, filled by Gson. Each @SerializedName maps a
 * snake_case JSON key onto a camelCase property, while unannotated properties such as created,
 * depth, lft, rgt and slug must match their JSON keys exactly. The class has no methods of its
 * own; being a data class, it gets equals, hashCode, copy and toString over all its properties.
 */
package com.shop.ini.webservice.response.deeplink

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CatDetails(
    @SerializedName("accept_new_products_shopini")
    val acceptNewProductsShopini: Int,
    @SerializedName("accept_new_products_shopiniplus")
    val acceptNewProductsShopiniplus: Int,
    @SerializedName("accept_used_products_shopini")
    val acceptUsedProductsShopini: Int,
    @SerializedName("accept_used_products_shopiniplus")
    val acceptUsedProductsShopiniplus: Int,
    @SerializedName("app_icon")
    val appIcon: Any,
    @SerializedName("app_icon_hover")
    val appIconHover: Any,
    @SerializedName("app_icon_hover_plus")
    val appIconHoverPlus: Any,
    @SerializedName("app_icon_plus")
    val appIconPlus: Any,
    @SerializedName("banner_image")
    val bannerImage: Any,
    @SerializedName("brand_bar_status")
    val brandBarStatus: Int,
    @SerializedName("brand_position")
    val brandPosition: Int,
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("category_rank_plus")
    val categoryRankPlus: Int,
    @SerializedName("category_url")
    val categoryUrl: Any,
    val created: Any,
    val depth: Int,
    val description: String,
    @SerializedName("description_arabic")
    val descriptionArabic: String,
    @SerializedName("display_order")
    val displayOrder: Any,
    @SerializedName("endsoon_percentage")
    val endsoonPercentage: Any,
    @SerializedName("endsoon_quantity")
    val endsoonQuantity: Int,
    @SerializedName("endsoon_total_percentage")
    val endsoonTotalPercentage: Any,
    @SerializedName("header_image")
    val headerImage: Any,
    @SerializedName("icon_image")
    val iconImage: String,
    @SerializedName("icon_image_plus")
    val iconImagePlus: String,
    val id: Int,
    @SerializedName("is_deleted")
    val isDeleted: Int,
    @SerializedName("is_show_app_plus")
    val isShowAppPlus: Int,
    @SerializedName("is_show_app_plus_home_page_bottom")
    val isShowAppPlusHomePageBottom: Int,
    @SerializedName("is_show_app_plus_home_page_top")
    val isShowAppPlusHomePageTop: Int,
    @SerializedName("is_show_web_plus")
    val isShowWebPlus: Int,
    val lft: Int,
    @SerializedName("meta_description")
    val metaDescription: String,
    @SerializedName("meta_keywords")
    val metaKeywords: String,
    val modified: String,
    val name: String,
    @SerializedName("name_arabic")
    val nameArabic: String,
    @SerializedName("page_title")
    val pageTitle: String,
    @SerializedName("parent_id")
    val parentId: Int,
    @SerializedName("plus_brand_bar_status")
    val plusBrandBarStatus: Int,
    @SerializedName("plus_brand_position")
    val plusBrandPosition: Int,
    @SerializedName("replace_available")
    val replaceAvailable: Int,
    @SerializedName("return_available")
    val returnAvailable: Int,
    val rgt: Int,
    val slug: String,
    val staffpoints: Any,
    val status: Int,
    val type: String
)
