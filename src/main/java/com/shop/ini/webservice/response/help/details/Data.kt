/*
 * Describes one help-centre page record: Arabic and English titles and descriptions, slug, status,
 * metadata and dates, with companyid, video and websiteid left as Any.
 */
package com.shop.ini.webservice.response.help.details

import androidx.annotation.Keep

@Keep
data class Data(
    val categoryid: String,
    val companyid: Any,
    val createddate: String,
    val deleted: Int,
    val id: Int,
    val metadescription: String,
    val metakeyword: String,
    val metatitle: String,
    val modifieddate: String,
    val pageDescriptionArabic: String,
    val pageDescriptionEnglish: String,
    val pageTitleArabic: String,
    val pageTitleEnglish: String,
    val pagedescriptionarabic: String,
    val pagedescriptionenglish: String,
    val pageslug: String,
    val pagetitlearabic: String,
    val pagetitleenglish: String,
    val status: String,
    val video: Any,
    val websiteid: Any
)
