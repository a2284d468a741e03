/*
 * A product image record from JSON with the same fields and types as Productimage.
 */
package com.shop.ini.webservice.response.test

import androidx.annotation.Keep

@Keep
data class ProductimageX(
    val coverimage: Int,
    val deleted: Int,
    val filetype: String,
    val id: Int,
    val imgname: String,
    val modelname: Any,
    val productid: Int,
    val status: String
)
