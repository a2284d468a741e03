package com.shop.ini.webservice.response.cart

import androidx.annotation.Keep
import m.h.c.t_2
import m.h.c.d0.b
import java.io.Serializable

@Keep
data class CartDetailsStepOneResponse(
        @b("available_retail_balance")
        val availableRetailBalance: String,
        @b("customer_is_retail")
        val customerIsRetail: String,
        @b("default_addressinfo")
        val defaultAddressinfo: DefaultAddressinfo,
        @b("exclude_frm_order_split")
        val excludeFrmOrderSplit: Int,
        @b("gift_btn_text_ar")
        val giftBtnTextAr: String,
        @b("gift_btn_text_eng")
        val giftBtnTextEng: String,
        @b("gift_min_amount")
        val giftMinAmount: String,
        @b("gift_module_status")
        val giftModuleStatus: Int,
        @b("gift_text_arabik")
        val giftTextArabik: String,
        @b("gift_text_english")
        val giftTextEnglish: String,
        val goods: List<Good>,
        @b("higher_amount_message_ar")
        val higherAmountMessageAr: String,
        @b("higher_amount_message_eng")
        val higherAmountMessageEng: String,
        val imglink: String,
        val message: String,
        val installments: List<Any>,
        @b("lottery_btn_text_ar")
        val lotteryBtnTextAr: String,
        @b("lottery_btn_text_eng")
        val lotteryBtnTextEng: String,
        @b("lottery_image")
        val lotteryImage: String,
        @b("lottery_image_path")
        val lotteryImagePath: String,
        @b("lottery_prizes")
        val lotteryPrizes: List<Any>,
        @b("lottery_system_text_ar")
        val lotterySystemTextAr: String,
        @b("lottery_system_text_eng")
        val lotterySystemTextEng: String,
        @b("lower_amount_message_ar")
        val lowerAmountMessageAr: String,
        @b("lower_amount_message_eng")
        val lowerAmountMessageEng: String,
        val maintenance: String,
        @b("maintenance_text_arabik")
        val maintenanceTextArabik: String,
        @b("maintenance_text_english")
        val maintenanceTextEnglish: String,
        @b("member_type")
        val memberType: Int,
        val ocassion: Int,
        @b("ocassion_text_arabik")
        val ocassionTextArabik: String,
        @b("ocassion_text_english")
        val ocassionTextEnglish: String,
        val paymethodlist: List<Paymethodlist>,
        @b("payment_wise_price")
        val paymentWisePriceList: List<PaymentWisePrice>,
        var productpaymentlist: t_2,
        var productvariantList: t_2,
        val qidValue: String,
        @b("restricted_msg")
        val restrictedMsg: String,
        @b("restricted_msg_ar")
        val restrictedMsgAr: String,
        @b("shipping_price")
        val shippingPrice: String,
        @b("splash_image")
        val splashImage: String,
        @b("split_order_seller_shipping")
        val splitOrderSellerShipping: List<SplitOrderSellerShipping>,
        val success: String,
        @b("total_orderval")
        val totalOrderval: Double,
        @b("total_product_price")
        val totalProductPrice: Double,
        @b("total_tax_val")
        val totalTaxVal: String,
        @b("total_additionalshippingcost_val")
        val totalAdditionalShippingcostVal: String,
        @b("total_retail_handling_amount")
        val totalRetailHandlingAmount: String,
        val wallet: String
) : Serializable
