/*
 * Gson fills BrandData from a JSON brand record: properties with @SerializedName read the key
 * named there, the rest read a key spelled like the property, so brandName and brandname come from
 * separate keys.
 */
package com.shop.ini.webservice.response.home_testing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrandData(
    @SerializedName("brand_description")
    val brandDescription: String,
    @SerializedName("brand_id")
    val brandId: Int,
    @SerializedName("brand_name")
    val brandName: String,
    val brandname: String,
    @SerializedName("brandname_arabic")
    val brandnameArabic: String,
    @SerializedName("category_id")
    val categoryId: Int,
    val companyid: Any,
    val createddate: String,
    val deleted: Int,
    val id: Int,
    val image: Any,
    @SerializedName("image_size")
    val imageSize: String,
    val imgsize: Any,
    @SerializedName("is_position_fixed")
    val isPositionFixed: Int,
    val isdeleted: Int,
    val modifieddate: String,
    val ordering: Int,
    val orderings: Int,
    val plusimagename: String,
    val position: String,
    val sessionid: Any,
    val status: String,
    val userid: Any,
    val websiteid: Any
)
