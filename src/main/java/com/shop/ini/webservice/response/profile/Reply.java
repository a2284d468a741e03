/*
 * Holds one reply attached to a review, as Gson reads it from the nested reply object of
 * ReviewDataResponsePojo, with admin_user_id, created_date, reply_id, review_answer and username
 * mapped to fields.
 */
package com.shop.ini.webservice.response.profile;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class Reply {

    /**
     * Both id fields are boxed Integers, so a reply object missing either key yields null rather
     * than zero.
     */
    @SerializedName("admin_user_id")
    private Integer adminUserId;

    /**
     * created_date stays a raw string; no date parsing or time zone handling happens here.
     */
    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("reply_id")
    private Integer replyId;

    @SerializedName("review_answer")
    private String reviewAnswer;

    @SerializedName("username")
    private String username;

    public final Integer getAdminUserId() {
        return this.adminUserId;
    }

    public final void setAdminUserId(Integer adminUserId) {
        this.adminUserId = adminUserId;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public final Integer getReplyId() {
        return this.replyId;
    }

    public final void setReplyId(Integer replyId) {
        this.replyId = replyId;
    }

    public final String getReviewAnswer() {
        return this.reviewAnswer;
    }

    public final void setReviewAnswer(String reviewAnswer) {
        this.reviewAnswer = reviewAnswer;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
