/*
 * Holds one banner entry that Gson reads from JSON, pairing the banner image and link with
 * product, category, group and seller details, each name with an Arabic variant.
 */
package com.shop.ini.webservice.response.home.testHome

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep preserves the property names that Gson's reflection relies on. group_name, group_name_ar,
 * sellerid, sellername and sellername_ar lack SerializedName, so their JSON keys must match these
 * spellings exactly.
 */
@Keep
data class DataX(
    val banner: String,
    @SerializedName("banner_id")
    val bannerId: Int,
    val link: String,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("product_name_ar")
    val productNameAr: String,
    @SerializedName("product_slug")
    val productSlug: String,
    @SerializedName("redirection_type")
    val redirectionType: String,
    @SerializedName("cat_name")
    val catName: String,
    @SerializedName("cat_name_ar")
    val catNameAr: String,
    val group_name:String,
    val group_name_ar:String,
    @SerializedName("cat_id")
    val catId: Int,
    val sellerid: Int,
    val sellername: String,
    val sellername_ar: String
)
