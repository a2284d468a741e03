/*
 * Models the parsed my-orders reply: a list of Data items plus paired Arabic and English texts for
 * ocassion, replace terms, return terms and the review prompt. success, show_review_popup and
 * total_review stay strings, so callers compare text, while ocassion is an Int.
 * cancel_evaluation_reason fills a list of EvaluationReasonItem.
 */
package com.shop.ini.webservice.response.myorders

import androidx.annotation.Keep
import app.evaluation.model.EvaluationReasonItem
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection and ignores Kotlin defaults, so an absent key leaves null even in
 * non-null String fields; only cancelEvaluationReason is declared nullable.
 */
@Keep
data class MyorderResponse(val data: List<Data>,

                           val ocassion: Int,

                           @SerializedName("ocassion_text_arabik")
    val ocassionTextArabik: String,

                           @SerializedName("ocassion_text_english")
    val ocassionTextEnglish: String,

                           @SerializedName("replace_terms_ar")
    val replaceTermsAr: String,

                           @SerializedName("replace_terms_eng")
    val replaceTermsEng: String,

                           @SerializedName("return_terms_ar")
    val returnTermsAr: String,

                           @SerializedName("return_terms_eng")
    val returnTermsEng: String,

                           @SerializedName("show_review_popup")
    val showReviewPopup: String,

                           @SerializedName("review_text_arabik")
    val reviewTextArabik: String,

                           @SerializedName("review_text_english")
    val reviewTextEng: String,

                           val success: String,

                           @SerializedName("total_review")
    val totalReview: String,

                           @SerializedName("cancel_evaluation_reason")
val cancelEvaluationReason: List<EvaluationReasonItem>? = null)
