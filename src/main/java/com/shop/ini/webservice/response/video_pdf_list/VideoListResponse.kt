/*
 * Unlike PdfResponse, both lists here are nullable, so callers must null-check them.
 */
package com.shop.ini.webservice.response.video_pdf_list

import androidx.annotation.Keep

@Keep
data class VideoListResponse(
    val success: Int,
    val videos: List<Video>?,
    val pdf: List<Pdf>?
)
