/*
 * Gson-mapped password-change result with three string fields: data, data_ar and success. The
 * no-argument constructor sets each to empty, so an absent key reads back as an empty string
 * rather than null.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

@Keep
public final class ChangePasswordResponse {
    private String data;
    private String data_ar;
    private String success;

    public ChangePasswordResponse() {
        this.data = "";
        this.data_ar = "";
        this.success = "";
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
}
