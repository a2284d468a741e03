/*
 * Holds the product-list page response: banner, top-banner and brand lists, bilingual category
 * breadcrumbs, page size, display types and server time. Gson builds the nested lists with the
 * element classes' own key mappings.
 */
package com.shop.ini.webservice.response.productList

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannerProductListResponse(
    val banner: List<Banner>,
    @SerializedName("brand_list")
    val brandList: List<Brand>,
    @SerializedName("category_breadcrumb_arabik")
    val categoryBreadcrumbArabik: String,
    @SerializedName("category_breadcrumb_english")
    val categoryBreadcrumbEnglish: String,
    @SerializedName("current_server_time")
    val currentServerTime: Int,
    @SerializedName("product_per_page")
    val productPerPage: Int,
    @SerializedName("show_type")
    val showType: Int,
    @SerializedName("static_image_url")
    val staticImageUrl: String,
    val success: String,
    @SerializedName("top_banners")
    val topBanners: List<TopBanner>,
    val type: Int,
    val plus_brand_bar_status:Int,
    val brand_list_position:Int
)
