/*
 * Holds a category banner block: its DataX items, an image source and a show type.
 */
package com.shop.ini.webservice.response.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.shop.ini.webservice.response.home.testHome.DataX

@Keep
data class CategoryAppBanners(
    val data: List<DataX>,
    val imgsrc: String,
    @SerializedName("show_type")
    val showType: String
)
