/*
 * Gson-mapped reply to the second seller-registration step: an Integer success code, a message,
 * and the identifiers seller_id and shopuser_id as strings. With no explicit constructor, every
 * field is null until read. shopuser_id is exposed as getShopUserId and setShopUserId.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class SellerRegStepTwoSubmitResponse {
    @SerializedName("success")
    private Integer success;
    @SerializedName("seller_id")
    private String sellerId;
    @SerializedName("msg")
    private String msg;
    @SerializedName("shopuser_id")
    private String shopuser_id;


    public final Integer getSuccess() {
        return this.success;
    }

    public final void setSuccess(Integer success) {
        this.success = success;
    }

    public final String getSellerId() {
        return this.sellerId;
    }

    public final void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final String getShopUserId() {
        return this.shopuser_id;
    }

    public final void setShopUserId(String shopuser_id) {
        this.shopuser_id = shopuser_id;
    }
}
