/*
 * Holds one product line of an order as parsed from JSON by Gson. Snake_case keys map through
 * @SerializedName, and the remaining properties map by their own names. Several flags arrive as
 * Int or String rather than Boolean. The two tag checkboxes and localo_value_for_product_report
 * are mutable, and Serializable lets the whole object be written with Java serialization.
 */
package com.shop.ini.webservice.response.myorders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Product(
    @SerializedName("advance_info")
    val advanceInfo: String,
    @SerializedName("advance_info_ar")
    val advanceInfoAr: String,
    val image: String,
    @SerializedName("is_deleted")
    val isDeleted: Int,
    @SerializedName("is_gift")
    val isGift: String,
    @SerializedName("is_package_product")
    val isPackageProduct: Any,
    @SerializedName("is_point_product")
    val isPointProduct: String,
    @SerializedName("net_amount")
    val netAmount: String,
    val opid: Int,
    val prid: Int,
    val processtime: Int,
    @SerializedName("processtime_unit")
    val processtimeUnit: String,
    val quantity: Int,
    @SerializedName("replace_available")
    val replaceAvailable: Int,
    val new: Int,
    @SerializedName("return_available")
    val returnAvailable: Int,
    @SerializedName("return_replace_available")
    val returnReplaceAvailable: Int,
    @SerializedName("return_replace_status")
    val returnReplaceStatus: String,
    @SerializedName("review_rating")
    val reviewRating: String,
    @SerializedName("review_status")
    val reviewStatus: String,
    @SerializedName("reviews_given")
    val reviewsGiven: String,
    val slug: String,
    val title: String,
    @SerializedName("unit_price")
    val unitPrice: String,
    @SerializedName("review_text")
    val review_text: String,
    @SerializedName("product_title_arabic")
    var producttitleArabic: String,
    var isTagCheckedselection : Boolean = false,
    var isCheckedTag : Boolean = false,
    var localo_value_for_product_report :String,

    @SerializedName("seller_name")
    var sellerName: String,
    @SerializedName("seller_name_ar")
    var sellerNameAr: String,

    @SerializedName("updated_new_flow")
    var updated_new_flow: Int=0
): Serializable{

}
