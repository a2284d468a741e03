/*
 * Gson-mapped result of adding to a merchant wallet, holding a success value and a message, both
 * strings. There is no explicit constructor, so both stay null when their keys are absent.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class MerchantAddWalletResponse {
    @SerializedName("success")
    private String success;
    @SerializedName("message")
    private String message;

    public final String getSuccess() {
        return this.success;
    }

    public final void setSuccess(String success) {
        this.success = success;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
