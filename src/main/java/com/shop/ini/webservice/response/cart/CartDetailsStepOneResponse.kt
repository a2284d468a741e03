/*
 * Describes the cart step-one server reply as an immutable data class that Gson fills by
 * reflection. Annotated properties map from snake_case JSON keys, and the others match their JSON
 * keys by exact property name. Most user-facing texts come in Arabic and English pairs. Money
 * values arrive in mixed forms: the order and product totals are Double, while tax, shipping,
 * balance and handling amounts stay as String for callers to parse. The productpaymentlist and
 * productvariantList properties are kept as raw JsonObject trees and are the only mutable
 * properties, so callers can swap them after parsing.
 */
package com.shop.ini.webservice.response.cart

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CartDetailsStepOneResponse(
        @SerializedName("available_retail_balance")
        val availableRetailBalance: String,
        @SerializedName("customer_is_retail")
        val customerIsRetail: String,
        @SerializedName("default_addressinfo")
        val defaultAddressinfo: DefaultAddressinfo,
        @SerializedName("exclude_frm_order_split")
        val excludeFrmOrderSplit: Int,
        @SerializedName("gift_btn_text_ar")
        val giftBtnTextAr: String,
        @SerializedName("gift_btn_text_eng")
        val giftBtnTextEng: String,
        @SerializedName("gift_min_amount")
        val giftMinAmount: String,
        @SerializedName("gift_module_status")
        val giftModuleStatus: Int,
        @SerializedName("gift_text_arabik")
        val giftTextArabik: String,
        @SerializedName("gift_text_english")
        val giftTextEnglish: String,
        val goods: List<Good>,
        @SerializedName("higher_amount_message_ar")
        val higherAmountMessageAr: String,
        @SerializedName("higher_amount_message_eng")
        val higherAmountMessageEng: String,
        val imglink: String,
        val message: String,
        val installments: List<Any>,
        @SerializedName("lottery_btn_text_ar")
        val lotteryBtnTextAr: String,
        @SerializedName("lottery_btn_text_eng")
        val lotteryBtnTextEng: String,
        @SerializedName("lottery_image")
        val lotteryImage: String,
        @SerializedName("lottery_image_path")
        val lotteryImagePath: String,
        @SerializedName("lottery_prizes")
        val lotteryPrizes: List<Any>,
        @SerializedName("lottery_system_text_ar")
        val lotterySystemTextAr: String,
        @SerializedName("lottery_system_text_eng")
        val lotterySystemTextEng: String,
        @SerializedName("lower_amount_message_ar")
        val lowerAmountMessageAr: String,
        @SerializedName("lower_amount_message_eng")
        val lowerAmountMessageEng: String,
        val maintenance: String,
        @SerializedName("maintenance_text_arabik")
        val maintenanceTextArabik: String,
        @SerializedName("maintenance_text_english")
        val maintenanceTextEnglish: String,
        @SerializedName("member_type")
        val memberType: Int,
        val ocassion: Int,
        @SerializedName("ocassion_text_arabik")
        val ocassionTextArabik: String,
        @SerializedName("ocassion_text_english")
        val ocassionTextEnglish: String,
        val paymethodlist: List<Paymethodlist>,
        @SerializedName("payment_wise_price")
        val paymentWisePriceList: List<PaymentWisePrice>,
        var productpaymentlist: JsonObject,
        var productvariantList: JsonObject,
        val qidValue: String,
        @SerializedName("restricted_msg")
        val restrictedMsg: String,
        @SerializedName("restricted_msg_ar")
        val restrictedMsgAr: String,
        @SerializedName("shipping_price")
        val shippingPrice: String,
        @SerializedName("splash_image")
        val splashImage: String,
        @SerializedName("split_order_seller_shipping")
        val splitOrderSellerShipping: List<SplitOrderSellerShipping>,
        val success: String,
        @SerializedName("total_orderval")
        val totalOrderval: Double,
        @SerializedName("total_product_price")
        val totalProductPrice: Double,
        @SerializedName("total_tax_val")
        val totalTaxVal: String,
        @SerializedName("total_additionalshippingcost_val")
        val totalAdditionalShippingcostVal: String,
        @SerializedName("total_retail_handling_amount")
        val totalRetailHandlingAmount: String,
        val wallet: String
) : Serializable
