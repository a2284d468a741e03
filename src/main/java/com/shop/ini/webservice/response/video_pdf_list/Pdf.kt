/*
 * Holds the link string of one PDF entry in video/PDF list responses.
 */
package com.shop.ini.webservice.response.video_pdf_list

import androidx.annotation.Keep

@Keep
data class Pdf(
    val link: String
)
