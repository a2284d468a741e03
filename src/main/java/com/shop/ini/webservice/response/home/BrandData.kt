/*
 * Holds one brand record as Gson reads it from a JSON response.
 */
package com.shop.ini.webservice.response.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * brandName and brandname read separate JSON keys, "brand_name" and "brandname"; the Any fields
 * take whatever JSON type arrives.
 */
@Keep
data class BrandData(
    @SerializedName("brand_id")
    val brandId : Int,
    @SerializedName("brand_name")
    val brandName : String,
    val brandname : String,
    @SerializedName("category_id")
    val categoryId : Int,
    val createddate: String,
    val id: Int,
    val image : Any,
    @SerializedName("image_size")
    val imageSize : String,
    val imgsize : Any,
    @SerializedName("is_position_fixed")
    val isPositionFixed : Int,
    val isdeleted : Int,
    val modifieddate: String,
    val orderings : Int,
    val plusimagename : String,
    val position: String,
    val status: String,

)
