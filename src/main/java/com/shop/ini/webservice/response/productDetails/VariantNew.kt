/*
 * Holds one product attribute value from the product-details JSON, with English and Arabic names,
 * a type, a colour code, an image, a priority and a required-option flag kept as an Int.
 */
package com.shop.ini.webservice.response.productDetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VariantNew(
    @SerializedName("productid")
    val productid: Int,
    @SerializedName("attribute_name_eng")
    val attribute_name_eng: String,
    @SerializedName("attribute_name_ar")
    val attribute_name_ar: String,
    @SerializedName("attribute_value_name_eng")
    val attribute_value_name_eng: String,
    @SerializedName("attribute_value_name_ar")
    val attribute_value_name_ar: String,
    @SerializedName("attribute_type")
    val attribute_type: Int,
    @SerializedName("attribute_value_colour_code")
    val attribute_value_colour_code: String,
    @SerializedName("attribute_priority")
    val attribute_priority: Int,
    @SerializedName("val_id")
    val val_id: Int,
    @SerializedName("is_option_required")
    val is_option_required: Int,
    @SerializedName("attr_img")
    val attr_img: String
)
