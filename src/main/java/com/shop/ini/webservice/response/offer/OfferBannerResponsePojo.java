/*
 * Top-level body of the offer banner response: Gson fills data with the grouped banner lists and
 * keeps productimagelink and success as plain strings beside it.
 */
package com.shop.ini.webservice.response.offer;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class OfferBannerResponsePojo {

    @SerializedName("data")
    private OfferBannerData data;

    @SerializedName("productimagelink")
    private String productimagelink;

    /**
     * Typed as String, not boolean, so any check on this value is a text comparison.
     */
    @SerializedName("success")
    private String success;


    public OfferBannerData getData() {
        return data;
    }

    public void setData(OfferBannerData data) {
        this.data = data;
    }

    public String getProductimagelink() {
        return productimagelink;
    }

    public void setProductimagelink(String productimagelink) {
        this.productimagelink = productimagelink;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
