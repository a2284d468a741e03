/*
 * Gson fills Data from a JSON object, turning each nested array into elements of the list's
 * declared type, such as BrandData for brand_data.
 */
package com.shop.ini.webservice.response.home_testing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because dealOfTheDayData is typed List<Any>, Gson yields its elements as generic maps, numbers
 * and strings instead of a model class.
 */
@Keep
data class Data(
    @SerializedName("banner_data")
    val bannerData: List<BannerData>,
    @SerializedName("brand_data")
    val brandData: List<BrandData>,
    @SerializedName("brand_image")
    val brandImage: String,
    @SerializedName("deal_of_the_day_data")
    val dealOfTheDayData: List<Any>,
    @SerializedName("deal_of_the_day_name")
    val dealOfTheDayName: String,
    @SerializedName("deal_of_the_day_name_arabic")
    val dealOfTheDayNameArabic: String,
    @SerializedName("page_block_type")
    val pageBlockType: Int,
    val productimagelink: String,
    val rank: Int,
    val total: Int,
    @SerializedName("trendnow_data")
    val trendnowData: List<TrendnowData>
)
