/*
 * Holds one order from a my-orders web service response, filled by Gson from JSON. Snake_case keys
 * map to properties through @SerializedName, while unannotated properties such as id, servertime,
 * subtotal and tax match keys of the same name. Amounts and dates arrive as strings, and the
 * shipping address and seller product list are parsed into their own types. cancelLink,
 * orderStatus and the other var properties can be reassigned after parsing.
 */
package com.shop.ini.webservice.response.myorders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from removing or renaming these properties, which Gson matches by
 * reflection. shippingDate is typed Any, so Gson stores whatever JSON type arrives, such as a
 * string, number, map or null.
 */
@Keep
data class Data(
    @SerializedName("additional_shipping_tax")
    val additionalShippingTax: String,
    @SerializedName("cancel_link")
    var cancelLink: String,
    @SerializedName("grand_total")
    val grandTotal: String,
    @SerializedName("handling_fees")
    val handlingFees: String,
    @SerializedName("IQD")
    val iQD: String,
    val id: Int,
    @SerializedName("is_retail_order")
    val isRetailOrder: String,
    @SerializedName("order_date")
    val orderDate: String,
    @SerializedName("order_no")
    val orderNo: String,
    @SerializedName("order_status")
    var orderStatus: String,
    @SerializedName("order_status_ar")
    var orderStatusAr: String,
    @SerializedName("paid_amount")
    val paidAmount: String,
    @SerializedName("pending_review_points")
    val pendingReviewPoints: Double,
    @SerializedName("replace_btn_show")
    val replaceBtnShow: Int,
    @SerializedName("return_btn_show")
    val returnBtnShow: Int,
    val servertime: String,
    @SerializedName("shipping_address")
    val shippingAddress: ShippingAddress,
    @SerializedName("shipping_cost")
    val shippingCost: String,
    @SerializedName("shipping_date")
    val shippingDate: Any,
    @SerializedName("show_retail")
    val showRetail: String,
    val subtotal: String,
    val tax: String,
    @SerializedName("total_review_point_ar")
    val totalReviewPointAr: String,
    @SerializedName("total_review_point_eng")
    val totalReviewPointEng: String,
    @SerializedName("coupon_discount")
    val coupondiscount: String,
    @SerializedName("order_discount")
    val orderdiscount: String,
    var return_replace_clicked:String="",
    var button_status:String="",
    var return_replace_avl:String?=null,
    var return_replace_status:String?=null,
    val checkedTag : Boolean = false,
    val tagCheckedselection : Boolean = false,
    var serverTimeMills : Long = 0L,
    var extraTime : Long = 0L,
    var return_toShow : Boolean = true,
    var cancel_toShow : Boolean = false,
    @SerializedName("seller_products")
    var sellerProducts: List<SellerProduct>? = null
)
