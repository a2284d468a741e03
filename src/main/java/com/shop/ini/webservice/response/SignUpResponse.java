/*
 * Gson-mapped sign-up reply with a CustomerAccount under data plus msg and success strings. msg
 * and success start empty from the constructor, but data stays null when the key is absent, so
 * check it before reading account fields.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import app.model.account.CustomerAccount;

import com.google.gson.annotations.SerializedName;

@Keep
public final class SignUpResponse {
    private CustomerAccount data;
    @SerializedName("msg")
    private String msg;
    @SerializedName("success")
    private String success;

    public SignUpResponse() {
        this.msg = "";
        this.success = "";
    }

    public final CustomerAccount getData() {
        return this.data;
    }

    public final void setData(CustomerAccount data) {
        this.data = data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final String getSuccess() {
        return this.success;
    }

    public final void setSuccess(String success) {
        this.success = success;
    }
}
