package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import m.h.c.d0.b;

/**
 * success is a String here, not an Integer as in several other responses. Both fields are null
 * until set.
 */
@Keep
public final class MerchantAddWalletResponse {
    @b("success")
    private String success;
    @b("message")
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
