/*
 * Gson-mapped home screen payload: an image path, a success code, a total length and seven typed
 * block lists for banners, hourly deals, daily deals, categories, brands, ranks and sellers. Only
 * bannerImagePath and success carry SerializedName; every other field is bound by its Java field
 * name. Several accessor names differ from their fields, so renaming a field changes the JSON key
 * it reads even when the getter keeps its name.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import java.util.List;

import app.model.account.BannerBlock;
import app.model.account.BrandBlock;
import app.model.account.CategoryBlock;
import app.model.account.DealOfTheDayBlock;
import app.model.account.DealsBlock;
import app.model.account.SellerBlock;
import app.model.account.TextHolder;

import com.google.gson.annotations.SerializedName;

@Keep
public final class MainResponse {
    @SerializedName("banner_image_path")
    private String bannerImagePath;
    @SerializedName("success")
    private Integer success;
    /**
     * Not annotated, so Gson reads the key totalLength verbatim.
     */
    private Integer totalLength;
    /**
     * Read from the key bannerData and exposed as getBannerMainData and setBannerMainData.
     */
    private List<BannerBlock> bannerData;
    /**
     * Read from the key hourlydataDealsDay; the getter is named getHourlytDataDealsDay, so trace
     * it by field when searching for uses.
     */
    private List<DealsBlock> hourlydataDealsDay;
    private List<DealOfTheDayBlock> dataDealsDay;
    /**
     * Read from the key dataCat and exposed as getDataCategory and setDataCategory.
     */
    private List<CategoryBlock> dataCat;
    private List<BrandBlock> dataBrand;
    private List<TextHolder> dataRank;
    private List<SellerBlock> dataSeller;

    /**
     * Nothing is initialised here, so every field, success included, stays null until Gson or a
     * setter fills it.
     */
    public MainResponse() {
    }

    public final String getBannerImagePath() {
        return this.bannerImagePath;
    }

    public final void setBannerImagePath(String bannerImagePath) {
        this.bannerImagePath = bannerImagePath;
    }

    public final Integer getSuccess() {
        return success;
    }

    public final void setSuccess(Integer success) {
        this.success = success;
    }

    public final Integer getTotalLength() {
        return totalLength;
    }

    public final void setTotalLength(Integer totalLength) {
        this.totalLength = totalLength;
    }

    public final List<DealsBlock> getHourlytDataDealsDay() {
        return hourlydataDealsDay;
    }

    public final void setHourlyDataDealsDay(List<DealsBlock> hourlydataDealsDay) {
        this.hourlydataDealsDay = hourlydataDealsDay;
    }

    public final List<BannerBlock> getBannerMainData() {
        return bannerData;
    }

    public final void setBannerMainData(List<BannerBlock> bannerData) {
        this.bannerData = bannerData;
    }

    public final List<DealOfTheDayBlock> getDataDealsDay() {
        return dataDealsDay;
    }

    public final void setDataDealsDay(List<DealOfTheDayBlock> dataDealsDay) {
        this.dataDealsDay = dataDealsDay;
    }

    public final List<CategoryBlock> getDataCategory() {
        return dataCat;
    }

    public final void setDataCategory(List<CategoryBlock> dataCat) {
        this.dataCat = dataCat;
    }

    public final List<BrandBlock> getDataBrand() {
        return dataBrand;
    }

    public final void setDataBrand(List<BrandBlock> dataBrand) {
        this.dataBrand = dataBrand;
    }

    public final List<TextHolder> getDataRank() {
        return dataRank;
    }

    public final void setDataRank(List<TextHolder> dataRank) {
        this.dataRank = dataRank;
    }

    public final List<SellerBlock> getDataSeller() {
        return dataSeller;
    }

    public final void setDataSeller(List<SellerBlock> dataSeller) {
        this.dataSeller = dataSeller;
    }
}
