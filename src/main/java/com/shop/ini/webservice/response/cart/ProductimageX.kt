/*
 * Has the same fields as Productimage in a separate type; modelname is typed Any, so any JSON
 * value fits.
 */
package com.shop.ini.webservice.response.cart

import androidx.annotation.Keep
import java.io.Serializable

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
) : Serializable
