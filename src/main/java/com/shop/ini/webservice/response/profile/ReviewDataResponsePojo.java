package com.shop.ini.webservice.response.profile;

import androidx.annotation.Keep;

import m.h.c.d0.b;

@Keep
public final class ReviewDataResponsePojo {

    /**
     * rating is text, not a number, so converting it must handle null and non-integer values. For
     * example, Integer.parseInt("4.5") throws NumberFormatException.
     */
    @b("rating")
    private String rating;

    /**
     * reply stays null when it has not been set, so check it before reading its fields.
     */
    @b("reply")
    private Reply reply;

    @b("review")
    private String review;

    @b("review_show")
    private String reviewShow;

    /**
     * reviewid is the only numeric field here. It is boxed, so it may be null.
     */
    @b("reviewid")
    private Integer reviewid;

    @b("status")
    private String status;

    @b("success")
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
