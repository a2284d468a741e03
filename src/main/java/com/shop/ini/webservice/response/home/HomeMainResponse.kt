/*
 * Describes the home page JSON that Gson parses: banner and deal text in English and Arabic,
 * paging numbers, and data as a list of Data lists.
 */
package com.shop.ini.webservice.response.home

import androidx.annotation.Keep
import app.model.account.review.OrderReviewId
import com.google.gson.annotations.SerializedName

@Keep
data class HomeMainResponse(
    @SerializedName("banner_image_path")
    val bannerImagePath: String,
    @SerializedName("deal_title")
    val dealTitle: String,
    @SerializedName("deal_title_ar")
    val dealTitleAr: String,
    @SerializedName("hourly_text_ar")
    val hourlyTextAr: String,
    @SerializedName("hourly_text")
    val hourlyText: String,
    @SerializedName("order_rev_id")
    val orderRevId : OrderReviewId? = null,
    val home_page_count: Int,
    val offset: Int,
    val limit: Int,
    val category_products_count: Int,
    val data: List<List<Data>>,
    val success : Int
)
