/*
 * Groups banner entries under five JSON keys, one list per group, each holding CommonBannerData
 * items read by Gson. The fields are declared with wildcard list types. Each getter casts its list
 * to List<CommonBannerData> and returns that same list object, so callers work on the stored list
 * itself.
 */
package com.shop.ini.webservice.response.offer;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public final class OfferBannerData {

    /**
     * A missing line_banner key leaves this field null rather than empty, as with the other four
     * lists, so callers need a null check before iterating.
     */
    @SerializedName("line_banner")
    private List<? extends CommonBannerData> lineBanner;

    @SerializedName("multiple_banner")
    private List<? extends CommonBannerData> multipleBanner;

    @SerializedName("rectangle_banner")
    private List<? extends CommonBannerData> rectangleBanner;

    @SerializedName("square_banner")
    private List<? extends CommonBannerData> squareBanner;

    @SerializedName("top_main_banner")
    private List<? extends CommonBannerData> topMainBanner;

    /**
     * The cast is unchecked and copies nothing; it only changes the static type of the stored
     * reference.
     */
    public final List<CommonBannerData> getLineBanner() {
        return (List<CommonBannerData>) lineBanner;
    }

    public final void setLineBanner(List<? extends CommonBannerData> list) {
        lineBanner = list;
    }

    public final List<CommonBannerData> getMultipleBanner() {
        return (List<CommonBannerData>) multipleBanner;
    }

    public final void setMultipleBanner(List<? extends CommonBannerData> list) {
        multipleBanner = list;
    }

    public final List<CommonBannerData> getRectangleBanner() {
        return (List<CommonBannerData>) rectangleBanner;
    }

    public final void setRectangleBanner(List<? extends CommonBannerData> list) {
        rectangleBanner = list;
    }

    public final List<CommonBannerData> getSquareBanner() {
        return (List<CommonBannerData>) squareBanner;
    }

    public final void setSquareBanner(List<? extends CommonBannerData> list) {
        squareBanner = list;
    }

    public final List<CommonBannerData> getTopMainBanner() {
        return (List<CommonBannerData>) topMainBanner;
    }

    public final void setTopMainBanner(List<? extends CommonBannerData> list) {
        topMainBanner = list;
    }
}
