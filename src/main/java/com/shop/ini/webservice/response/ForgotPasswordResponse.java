/*
 * Gson-mapped forgot-password reply with five string fields: data, data_ar, success, userid and
 * key. The no-argument constructor sets each to an empty string, so absent keys read back as
 * empty. A key sent as JSON null still replaces its field with null. No field has SerializedName,
 * so each JSON key must match its field name exactly.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

@Keep
public final class ForgotPasswordResponse {
    private String data;
    private String data_ar;
    private String success;
    private String userid;
    private String key;


    public ForgotPasswordResponse() {
        this.data = "";
        this.data_ar = "";
        this.success = "";
        this.userid = "";
        this.key = "";
    }

    public final String getData() {
        return this.data;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final String getData_ar() {
        return this.data_ar;
    }

    public final void setData_ar(String data_ar) {
        this.data_ar = data_ar;
    }

    public final String getSuccess() {
        return this.success;
    }

    public final void setSuccess(String success) {
        this.success = success;
    }

    public final String getUserid() {
        return this.userid;
    }

    public final void setUserid(String userid) {
        this.userid = userid;
    }

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        this.key = key;
    }
}
