/*
 * Gson-parsed model of one seller's share of a split cart order: its products, shipping cost,
 * discount and timing fields, and point and price totals, made Serializable so whole instances can
 * be written out with Java serialization.
 */
package com.shop.ini.webservice.response.cart

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming fields, so unannotated ones such as processingtime, sumpoint
 * and sumprice still match their JSON keys by name.
 */
@Keep
data class SplitOrderSellerShipping(
    @SerializedName("all_products")
    var allProducts: List<AllProduct>,
    @SerializedName("arabic_name")
    val arabicName: String,
    val name: String,
    val processingtime: Int,
    @SerializedName("seller_name")
    val sellerName: String,
    @SerializedName("ship_cst_dscnt")
    val shipCstDscnt: String,
    @SerializedName("ship_cst_dscnt_min")
    val shipCstDscntMin: String,
    @SerializedName("shipping_amount")
    val shippingAmount: Double,
    @SerializedName("shipping_time")
    val shippingTime: Int,
    @SerializedName("shipping_time_type")
    val shippingTimeType: String,
    @SerializedName("sum_product")
    val sumProduct: Int,
    val sumpoint: Int,
    val sumprice: Int
) : Serializable
