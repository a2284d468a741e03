/*
 * Holds one product variant parsed by Gson from a product-details response. Annotated properties
 * take the named JSON keys, and the rest match by their own property names. Flags such as
 * option-required and is-variant arrive as strings, not booleans.
 */
package com.shop.ini.webservice.response.productDetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Variant(
    val defaultfieldvalue: String,
    @SerializedName("field_name")
    val fieldName: String,
    @SerializedName("is_option_required")
    val isOptionRequired: String,
    @SerializedName("is_variant")
    val isVariant: String,
    val name: String,
    val productid: String,
    @SerializedName("value_type")
    val valueType: String,
    var is_size_check: Boolean = false,
    var is_check: Boolean = false,
    @SerializedName("attribute_name_eng") val attribute_name_eng: String,
    @SerializedName("attribute_name_ar") val attribute_name_ar: String,
    @SerializedName("attribute_value_name_eng") val attribute_value_name_eng: String,
    @SerializedName("attribute_value_name_ar") val attribute_value_name_ar: String,

    @SerializedName("attribute_type") val attribute_type: Int,
    @SerializedName("attribute_value_colour_code") val attribute_value_colour_code: String,
    @SerializedName("attribute_priority") val attribute_priority: Int,
    @SerializedName("val_id") val val_id: Int,
    @SerializedName(
        "attr_img"
    ) val attr_img: String
)
