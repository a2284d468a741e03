/*
 * Top-level reply pairing banner and brand lists with a success value kept as text.
 */
package com.shop.ini.webservice.response.brandlist

import androidx.annotation.Keep

@Keep
data class BrandListResponse(
    val appbannerlist: List<Appbannerlist>,
    @field:com.google.gson.annotations.SerializedName("brandlist")
    val brandlist: List<Brandlist>,
    val success: String
)
