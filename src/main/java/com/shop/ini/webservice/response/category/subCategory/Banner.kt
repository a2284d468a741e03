/*
 * Gson model of one subcategory banner, holding its images, link, redirection type, start and end
 * dates, click and view counters, and the names of the linked product, category, group and seller
 * in plain and _ar forms.
 */
package com.shop.ini.webservice.response.category.subCategory

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * noofclicksDone and noofviewsDone are Any, so Gson stores whatever JSON arrives, with a JSON
 * number becoming a Double, and callers must check the type before using it.
 */
@Keep
data class Banner(
    val banner: String,
    @SerializedName("banner_full_image")
    val bannerFullImage: String,
    @SerializedName("category_id")
    val categoryId: Int,
    val enddate: String,
    val hourlydeallink: Int,
    val id: Int,
    val link: String,
    val noofclicks: Int,
    @SerializedName("noofclicks_done")
    val noofclicksDone: Any,
    val noofviews: Int,
    @SerializedName("noofviews_done")
    val noofviewsDone: Any,
    val position: Int,
    val startdate: String,
    val type: Int,
    @SerializedName("redirection_type")
    val redirectionType: String,
    val product_name:String,
    val cat_name:String,
    val cat_name_ar:String,
    val product_name_ar:String,
    val product_id:Int,
    val group_name:String,
    val group_name_ar:String,
    val sellerid:Int,
    val sellername:String,
    val sellername_ar:String
)
