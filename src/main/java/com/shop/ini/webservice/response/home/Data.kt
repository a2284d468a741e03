/*
 * Holds one block of the home-screen response, filled by Gson from JSON. Each @SerializedName maps
 * a snake_case JSON key to its property, and unannotated properties such as id, name, rank, type,
 * products and servertime are read under their own names. favSellerDataList is filled from the
 * "products_data" key. dealsDataList, hourDataList and type are declared var, so they can be
 * reassigned after parsing. dealOfTheDayData and hourlyDealsData are typed List<Any>, so Gson
 * fills them with generic values such as maps, strings and doubles rather than typed objects.
 */
package com.shop.ini.webservice.response.home

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem
import com.shop.ini.webservice.response.home.testHome.Products

@Keep
data class Data(
        @SerializedName("banner_data")
        val bannerData: List<BannerData>,
        @SerializedName("brand_data")
        val brandData: List<BrandData>,
        @SerializedName("brand_image")
        val brandImage: String,
        @SerializedName("category_data")
        val categoryData: List<CategoryData>,
        var dealsDataList: List<HomeAlgoliaResponseItem>,
        var hourDataList: List<HomeAlgoliaResponseItem>,
        @SerializedName("category_image")
        val categoryImage: String,
        @SerializedName("current_server_time")
        val currentServerTime: Int,
        @SerializedName("deal_of_the_day_data")
        val dealOfTheDayData: List<Any>,
        @SerializedName("deal_of_the_day_name")
        val dealOfTheDayName: String,
        @SerializedName("deal_of_the_day_name_arabic")
        val dealOfTheDayNameArabic: String,
        @SerializedName("hourly_deals_data")
        val hourlyDealsData: List<Any>,
        @SerializedName("hourly_deals_enddate")
        val hourlyDealsEnddate: String,
        @SerializedName("hourly_deals_enddate_timstamp")
        val hourlyDealsEnddateTimstamp: Int,
        @SerializedName("hourly_deals_name")
        val hourlyDealsName: String,
        @SerializedName("hourly_deals_name_arabic")
        val hourlyDealsNameArabic: String,
        @SerializedName("page_block_type")
        val pageBlockType: Int,
        var type: Int,
        val rank: Int,
        @SerializedName("category_app_banners")
        val categoryAppBanners: CategoryAppBanners,
        @SerializedName("count_banner")
        val countBanner: Int,
        @SerializedName("count_product")
        val countProduct: Int,
        val id: Int,
        val name: String,
        @SerializedName("name_arabic")
        val nameArabic: String,
        val products: Products,
        @SerializedName("seller_data")
        val sellerData: List<SellerData>,
        @SerializedName("seller_image")
        val sellerImage: String,
        val servertime: String,
        @SerializedName("products_data")
        val favSellerDataList: List<FavSellerData>,
        @SerializedName("topoffer_data")
        val topOfferDataList: List<TopOfferData>,
        @SerializedName("trendnow_data")
        val trendNowDataList: List<TrendNowData>,
        @SerializedName("productimagelink")
        val productImgLink: String
)
