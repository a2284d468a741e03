/*
 * Holds one seller record decoded from JSON by Gson. It has no logic beyond the equals, hashCode,
 * toString, copy and componentN members Kotlin generates for a data class. Gson fills each
 * property by reflection, using the SerializedName key where one is given and the property name
 * itself otherwise, so names such as companyname or mobileno must match the JSON key exactly.
 * Properties typed Any take whatever JSON value arrives: a number becomes a Double, an object a
 * map, an array a list, and null stays null.
 */
package com.shop.ini.webservice.response.deeplink

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops R8 or ProGuard from removing or renaming this class and its members. Gson matches
 * unannotated properties by their field names, so a renamed field would silently stop receiving
 * its value. Because the constructor has no defaults, Gson builds the object without calling it,
 * so a key missing from the JSON leaves a String property null and an Int property 0 despite the
 * non-null Kotlin types. An Int property given a fractional JSON number, such as 1.5, makes
 * parsing throw instead of rounding.
 */
@Keep
data class SellerDetails(
    @SerializedName("add_product_to_document")
    val addProductToDocument: Int,
    @SerializedName("added_by")
    val addedBy: Any,
    val address: String,
    @SerializedName("arabic_name")
    val arabicName: String,
    val balance: Any,
    @SerializedName("best_seller")
    val bestSeller: Int,
    @SerializedName("can_see_stats")
    val canSeeStats: Int,
    val city: String,
    val companyname: String,
    @SerializedName("confirm_seller_document")
    val confirmSellerDocument: Int,
    @SerializedName("contract_add_date")
    val contractAddDate: String,
    @SerializedName("contract_validity_number")
    val contractValidityNumber: Int,
    @SerializedName("contract_validity_option")
    val contractValidityOption: Int,
    @SerializedName("contract_validity_upto")
    val contractValidityUpto: String,
    val country: String,
    val countrycode: String,
    @SerializedName("created_at")
    val createdAt: String,
    val currency: Any,
    @SerializedName("currency_id")
    val currencyId: Any,
    @SerializedName("default_language")
    val defaultLanguage: String,
    @SerializedName("delete_product_from_document")
    val deleteProductFromDocument: Int,
    @SerializedName("delete_seller_document")
    val deleteSellerDocument: Int,
    val deleted: Int,
    val designation: Any,
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    val id: Int,
    @SerializedName("is_reward_point")
    val isRewardPoint: Int,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("membership_id")
    val membershipId: Int,
    @SerializedName("membership_validity_upto")
    val membershipValidityUpto: String,
    val mobileno: String,
    val name: String,
    val password: String,
    val passwordhidden: String,
    @SerializedName("plus_rank")
    val plusRank: Any,
    @SerializedName("prft_frm_sell_prchs_prc")
    val prftFrmSellPrchsPrc: Int,
    @SerializedName("process_before_eqip")
    val processBeforeEqip: Int,
    val processingtime: Int,
    val profitpercentage: String,
    val rank: Any,
    @SerializedName("remove_from_lottery")
    val removeFromLottery: Int,
    @SerializedName("retail_payment_date")
    val retailPaymentDate: Any,
    @SerializedName("retail_payment_type")
    val retailPaymentType: String,
    @SerializedName("role_assign")
    val roleAssign: String,
    val roleid: Int,
    @SerializedName("saved_profitpercentage")
    val savedProfitpercentage: Any,
    @SerializedName("seller_banner")
    val sellerBanner: Any,
    @SerializedName("seller_document_export_product")
    val sellerDocumentExportProduct: Int,
    @SerializedName("seller_icon")
    val sellerIcon: Any,
    @SerializedName("seller_identification_text")
    val sellerIdentificationText: String,
    @SerializedName("seller_info")
    val sellerInfo: String,
    @SerializedName("seller_info_arabic")
    val sellerInfoArabic: String,
    @SerializedName("seller_logo")
    val sellerLogo: String,
    @SerializedName("seller_shipping_cost")
    val sellerShippingCost: Any,
    val sellerpagesetting: Any,
    @SerializedName("send_seller_document")
    val sendSellerDocument: Int,
    @SerializedName("ship_cst_dsnt")
    val shipCstDsnt: Any,
    @SerializedName("ship_cst_dsnt_min")
    val shipCstDsntMin: Any,
    @SerializedName("shopiniaccount_category_id")
    val shopiniaccountCategoryId: Any,
    @SerializedName("show_plus_web_app")
    val showPlusWebApp: Int,
    @SerializedName("show_web_app")
    val showWebApp: Int,
    val status: String,
    @SerializedName("update_export_product_stock")
    val updateExportProductStock: Int,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("updated_by")
    val updatedBy: Int,
    @SerializedName("upload_file")
    val uploadFile: String,
    val warehousecode: String,
    val warehousename: String,
    val website: String
)
