/*
 * Holds a list of Data entries alongside a single imgsrc string.
 */
package com.shop.ini.webservice.response.home.testHome

import androidx.annotation.Keep

@Keep
data class Products(
    val data: List<Data>,
    val imgsrc: String
)
