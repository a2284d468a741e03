/*
 * Gson-mapped response base that holds a single integer status read from the JSON key success; it
 * is 0 when the key is absent.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BaseResponse {
    @SerializedName("success")
    private int status;

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
