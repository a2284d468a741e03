/*
 * Gson-mapped sign-in reply: a token read from the JSON key key, a FreeShippingCode from
 * freeshippingcode, a DelegateUser from data, plus msg, success and an int itemno. The constructor
 * sets msg, success and the token to empty strings. data and the free shipping code stay null when
 * absent, and itemno reads as 0.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import app.model.account.DelegateUser;
import app.model.account.FreeShippingCode;

import com.google.gson.annotations.SerializedName;

@Keep
public final class SignInResponse {

    @SerializedName("key")
    private String accessToken;

    @SerializedName("freeshippingcode")
    private FreeShippingCode freeShippingCode;
    /**
     * Not annotated, so it is bound to the JSON key data.
     */
    private DelegateUser data;
    @SerializedName("msg")
    private String msg;
    @SerializedName("success")
    private String success;
    private int itemno;

    public SignInResponse() {
        this.msg = "";
        this.success = "";
        this.accessToken = "";
    }

    public final int getItemno() {
        return this.itemno;
    }

    public final void setItemno(int itemno) {
        this.itemno = itemno;
    }

    public final DelegateUser getData() {
        return this.data;
    }

    public final void setData(DelegateUser data) {
        this.data = data;
    }

    /**
     * Getter only; there is no setter for the free shipping code.
     */
    public final FreeShippingCode getFreeShippingCode() {
        return this.freeShippingCode;
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setSuccess(String success) {
        this.success = success;
    }

    public final String getSuccess() {
        return this.success;
    }
}
