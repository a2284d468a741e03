package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import m.h.c.d0.b;

/**
 * status is a primitive int, so it reads 0 until set and is never null.
 */
@Keep
public class BaseResponse {
    @b("success")
    private int status;

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
