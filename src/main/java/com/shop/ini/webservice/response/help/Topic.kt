/*
 * Help topic model carrying camelCase and all-lowercase slug and title properties as distinct
 * fields.
 */
package com.shop.ini.webservice.response.help

import androidx.annotation.Keep

@Keep
data class Topic(
    val id: Int,
    val pageSlug: String,
    val pageTitleArabic: String,
    val pageTitleEnglish: String,
    val pageslug: String,
    val pagetitlearabic: String,
    val pagetitleenglish: String
)
