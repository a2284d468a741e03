/*
 * Holds a variant option from the product-details response, with an English default value
 * alongside the plain one.
 */
package com.shop.ini.webservice.response.productDetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VariantAr(
    val defaultfieldvalue: String,
    @SerializedName("defaultfieldvalue_eng")
    val defaultfieldvalueEng: String,
    @SerializedName("field_name")
    val fieldName: String,
    @SerializedName("is_option_required")
    val isOptionRequired: String,
    @SerializedName("is_variant")
    val isVariant: String,
    val name: String,
    val productid: String,
    @SerializedName("value_type")
    val valueType: String
)
