/*
 * Describes one video entry by an image string and a link string.
 */
package com.shop.ini.webservice.response.video_pdf_list

import androidx.annotation.Keep

@Keep
data class Video(
    val image: String,
    val link: String
)
