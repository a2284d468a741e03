/*
 * Holds the product-details reply that Gson builds from JSON, mapping annotated properties to
 * snake_case keys while data, success, have_video and have_pdf use their own names as keys.
 */
package com.shop.ini.webservice.response.productDetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductDeatilsResponse(

    @field:SerializedName("allow_review")
    val allowReview: String,

    @field:SerializedName("customer_is_retail")
    val customerIsRetail: String,

    val data: Data,

    @field:SerializedName("image_link")
    val imageLink: String,

    @field:SerializedName("image_link_small")
    val imageLinkSmall: String,

    @field:SerializedName("points_calculation_value")
    val pointsCalculationValue: String,

    @field:SerializedName("seller_percentage")
    val sellerPercentage: String,

    @field:SerializedName("similar_image_link")
    val similarImageLink: String,

    val have_video : Int=0 ,
    val have_pdf : Int=0,
    val success: String
)
