/*
 * Holds one product review parsed by Gson, where @SerializedName maps snake_case keys and the rest
 * match their JSON names exactly.
 */
package com.shop.ini.webservice.response.productDetails

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Any-typed fields take whatever Gson builds for that JSON value, such as a String, Double or map;
 * Serializable lets a review travel as an Intent extra, which works only if those values are
 * serializable too.
 */
@Keep
data class AllReview(
    val companyid: Any,
    val createddate: String,
    val datetime: Int,
    val deleted: Int,
    val flagged: Int,
    val id: Int,
    @SerializedName("main_product_id")
    val mainProductId: Int,
    val modifieddate: String,
    @SerializedName("new_review")
    val newReview: Int,
    @SerializedName("order_id")
    val orderId: Int,
    val points: Int,
    val productid: Int,
    val rating: String,
    @SerializedName("review_points_percentage")
    val reviewPointsPercentage: Int,
    val reviewdate: Any,
    val reviewdescription: String,
    val reviewstatus: String,
    val reviewtitle: Any,
    val reviewupdatedby: Any,
    val sessionid: Any,
    val status: String,
    val usercity: Any,
    val usercountry: Any,
    val userdesignation: Any,
    val useremail: String,
    val userid: Int,
    val userip: Any,
    val username: String,
    val userstate: Any,
    val websiteid: Any
): Serializable
