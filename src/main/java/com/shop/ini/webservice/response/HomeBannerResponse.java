/*
 * Gson-mapped home banner payload with an image path, a success code, and data as a list of lists
 * of untyped objects. The constructor defaults the path to empty and success to 0 but leaves data
 * null, so callers must null-check getData before iterating it. The inner elements are whatever
 * Gson builds for untyped values and need casting.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public final class HomeBannerResponse {
    @SerializedName("banner_image_path")
    private String bannerImagePath;
    @SerializedName("data")
    private List<List<Object>> data;
    @SerializedName("success")
    private Integer success;


    public HomeBannerResponse() {
        this.bannerImagePath = "";
        this.success = 0;
    }

    public final String getBannerImagePath() {
        return this.bannerImagePath;
    }

    public final void setBannerImagePath(String bannerImagePath) {
        this.bannerImagePath = bannerImagePath;
    }

    public final Integer getSuccess() {
        return this.success;
    }

    public final void setSuccess(Integer success) {
        this.success = success;
    }

    public final List<List<Object>> getData() {
        return this.data;
    }

    public final void setData(List<List<Object>> data) {
        this.data = data;
    }
}
