/*
 * Carries one review response: rating, review text, review_show, reviewid, status and success
 * values, plus a nested Reply, all filled by Gson from the keys named in each @SerializedName.
 * Nothing is checked or converted after parsing, so every field mirrors the JSON directly and may
 * be null.
 */
package com.shop.ini.webservice.response.profile;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class ReviewDataResponsePojo {

    /**
     * Typed as String, so numeric use needs parsing in calling code, and that parsing fails on a
     * non-numeric value.
     */
    @SerializedName("rating")
    private String rating;

    /**
     * Null when the JSON has no reply object or a null one; otherwise Gson builds a Reply from the
     * nested keys.
     */
    @SerializedName("reply")
    private Reply reply;

    @SerializedName("review")
    private String review;

    @SerializedName("review_show")
    private String reviewShow;

    @SerializedName("reviewid")
    private Integer reviewid;

    @SerializedName("status")
    private String status;

    @SerializedName("success")
    private String success;

    public final String getRating() {
        return this.rating;
    }

    public final void setRating(String rating) {
        this.rating = rating;
    }

    public final Reply getReply() {
        return this.reply;
    }

    public final void setReply(Reply reply) {
        this.reply = reply;
    }

    public final String getReview() {
        return this.review;
    }

    public final void setReview(String review) {
        this.review = review;
    }

    public final String getReviewShow() {
        return this.reviewShow;
    }

    public final void setReviewShow(String reviewShow) {
        this.reviewShow = reviewShow;
    }

    public final Integer getReviewid() {
        return this.reviewid;
    }

    public final void setReviewid(Integer reviewid) {
        this.reviewid = reviewid;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getSuccess() {
        return this.success;
    }

    public final void setSuccess(String success) {
        this.success = success;
    }
}
