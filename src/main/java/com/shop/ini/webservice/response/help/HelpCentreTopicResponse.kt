/*
 * Wraps a Topic list and a textual success value parsed from JSON.
 */
package com.shop.ini.webservice.response.help

import androidx.annotation.Keep

@Keep
data class HelpCentreTopicResponse(
    val success: String,
    val topic: List<Topic>
)
