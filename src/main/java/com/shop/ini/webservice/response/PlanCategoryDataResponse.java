/*
 * Gson-mapped plan category reply with an Integer success code and data as an untyped list.
 * Because the element type is Object, callers receive Gson's generic structures and must cast or
 * convert each element.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public final class PlanCategoryDataResponse {
    @SerializedName("success")
    private Integer success;
    @SerializedName("data")
    private List<Object> data;

    public PlanCategoryDataResponse() {
    }

    public final List<Object> getData() {
        return this.data;
    }

    public final void setData(List<Object> data) {
        this.data = data;
    }

    public final Integer getSuccess() {
        return this.success;
    }

    public final void setSuccess(Integer success) {
        this.success = success;
    }
}
