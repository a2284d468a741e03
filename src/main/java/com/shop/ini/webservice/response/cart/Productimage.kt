/*
 * One product image record; without SerializedName, Gson needs JSON keys that match these field
 * names exactly.
 */
package com.shop.ini.webservice.response.cart

import androidx.annotation.Keep
import java.io.Serializable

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
) : Serializable
