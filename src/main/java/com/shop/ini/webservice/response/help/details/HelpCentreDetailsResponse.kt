/*
 * Wraps a help-centre details reply as a success string plus a list of Data records.
 */
package com.shop.ini.webservice.response.help.details

import androidx.annotation.Keep

@Keep
data class HelpCentreDetailsResponse(
    val data: List<Data>,
    val success: String
)
