/*
 * Gson-mapped payment reply: a success code, two message strings msg and msg_ar, a url with an
 * Integer url_status, and the wallet and payable amounts. The amounts are strings, so arithmetic
 * on them needs parsing first. The empty constructor leaves every field null until Gson or a
 * setter fills it.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class MerchantSellerPaymentResponse {
    @SerializedName("success")
    private Integer success;
    @SerializedName("msg")
    private String msg;
    @SerializedName("msg_ar")
    private String msg_ar;
    /**
     * Read from url_status and kept alongside url; this class does not check one against the
     * other.
     */
    @SerializedName("url_status")
    private Integer urlStatus;
    @SerializedName("url")
    private String url;
    @SerializedName("wallet_amount")
    private String walletAmount;
    @SerializedName("payable_amount")
    private String payableAmount;

    public MerchantSellerPaymentResponse() {
    }

    public final String getPayableAmount() {
        return this.payableAmount;
    }

    public final void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public final String getWalletAmount() {
        return this.walletAmount;
    }

    public final void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The accessors use the MsgAr spelling, while the field and JSON key are msg_ar.
     */
    public final String getMsgAr() {
        return this.msg_ar;
    }

    public final void setMsgAr(String msg_ar) {
        this.msg_ar = msg_ar;
    }

    public final Integer getUrlStatus() {
        return this.urlStatus;
    }

    public final void setUrlStatus(Integer urlStatus) {
        this.urlStatus = urlStatus;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final Integer getSuccess() {
        return this.success;
    }

    public final void setSuccess(Integer success) {
        this.success = success;
    }
}
