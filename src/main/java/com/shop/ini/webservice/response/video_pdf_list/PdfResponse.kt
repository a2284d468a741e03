/*
 * Pairs an integer success flag with a list of Pdf link entries.
 */
package com.shop.ini.webservice.response.video_pdf_list

import androidx.annotation.Keep

@Keep
data class PdfResponse(
    val pdf: List<Pdf>,
    val success: Int
)
