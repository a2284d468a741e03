/*
 * One product image record from JSON: coverimage and deleted are integers, and modelname accepts
 * any JSON type.
 */
package com.shop.ini.webservice.response.test

import androidx.annotation.Keep

@Keep
data class Productimage(
    val coverimage: Int,
    val deleted: Int,
    val filetype: String,
    val id: Int,
    val imgname: String,
    val modelname: Any,
    val productid: Int,
    val status: String
)
