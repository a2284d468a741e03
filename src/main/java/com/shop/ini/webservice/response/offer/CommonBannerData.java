/*
 * Holds one banner entry as Gson reads it from JSON, with each annotated field bound to the key
 * named in its @SerializedName and exposed through a plain getter and setter pair. One class
 * serves every banner group in OfferBannerData, so an entry carries the banner image and link
 * values, category, product, brand and seller references, plain and _ar text variants, counters,
 * and start and end dates. Nothing is validated or converted here: numeric keys land in boxed
 * Integer fields that stay null when the key is missing or null, and date strings are kept as
 * sent.
 */
package com.shop.ini.webservice.response.offer;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CommonBannerData {

    /**
     * Boxed so that an absent banner_id stays null; unboxing it into an int in calling code would
     * throw NullPointerException.
     */
    @SerializedName("banner_id")
    private Integer bannerId;

    @SerializedName("banner")
    private String banner;

    @SerializedName("link")
    private String link;

    /**
     * banner_link is a separate key from link. Both are stored as received, and neither is derived
     * from the other here.
     */
    @SerializedName("banner_link")
    private String bannerLink;

    @SerializedName("banner_type")
    private Integer bannerType;

    /**
     * Kept as the raw JSON string with no parsing, so its format is whatever the server sends;
     * enddate is handled the same way.
     */
    @SerializedName("startdate")
    private String startdate;

    /**
     * Typed as Integer, unlike link and banner_link, so a non-numeric JSON value for this key
     * makes Gson throw during parsing.
     */
    @SerializedName("hourlydeallink")
    private Integer hourlydeallink;

    /**
     * group_name and group_name_ar keep the JSON key spelling as the field name, so their
     * accessors are getGroup_name and getGroup_name_ar rather than camel case.
     */
    @SerializedName("group_name")
    private String group_name;

    @SerializedName("group_name_ar")
    private String group_name_ar;

    @SerializedName("brandname")
    private String brandname;

    @SerializedName("brandname_ar")
    private String brandname_ar;

    @SerializedName("cat_id")
    private Integer catId;

    @SerializedName("cat_name")
    private String catName;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("product_name_ar")
    private String productNameAr;

    @SerializedName("cat_name_ar")
    private String catNameAr;

    @SerializedName("cat_slug")
    private String catSlug;

    private Integer sellerid;

    private String sellername;

    private String sellername_ar;

    @SerializedName("product_slug")
    private String productSlug;

    /**
     * Boxed like the other numeric fields, so null means the key was absent or null, not level
     * zero.
     */
    @SerializedName("cat_level")
    private Integer catLevel;

    /**
     * Stored as a free string; nothing in this class checks it against a fixed set of values.
     */
    @SerializedName("redirection_type")
    private String redirectionType;

    /**
     * noofviews and noofclicks are only carried through; this class never increments or compares
     * them.
     */
    @SerializedName("noofviews")
    private Integer noofviews;

    @SerializedName("noofclicks")
    private Integer noofclicks;

    @SerializedName("product_id")
    private Integer productId;

    @SerializedName("enddate")
    private String enddate;

    /**
     * The accessors neither default nor copy. Each getter returns the field as Gson or a setter
     * left it, which may be null.
     */
    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getBannerId() {
        return bannerId;
    }

    public void setBannerId(Integer bannerId) {
        this.bannerId = bannerId;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Integer getBannerType() {
        return bannerType;
    }

    public void setBannerType(Integer bannerType) {
        this.bannerType = bannerType;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public Integer getHourlydeallink() {
        return hourlydeallink;
    }

    public void setHourlydeallink(Integer hourlydeallink) {
        this.hourlydeallink = hourlydeallink;
    }

    public String getBannerLink() {
        return bannerLink;
    }

    public void setBannerLink(String bannerLink) {
        this.bannerLink = bannerLink;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public Integer getCatId() {
        return catId;
    }

    public void setCatId(Integer catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatSlug() {
        return catSlug;
    }

    public void setCatSlug(String catSlug) {
        this.catSlug = catSlug;
    }

    public Integer getSellerid() {
        return sellerid;
    }

    public void setSellerid(Integer sellerid) {
        this.sellerid = sellerid;
    }

    public String getSellername() {
        return sellername;
    }

    public void setSellername(String sellername) {
        this.sellername = sellername;
    }

    public String getProductSlug() {
        return productSlug;
    }

    public void setProductSlug(String productSlug) {
        this.productSlug = productSlug;
    }

    public String getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(String redirectionType) {
        this.redirectionType = redirectionType;
    }

    public Integer getCatLevel() {
        return catLevel;
    }

    public void setCatLevel(Integer catLevel) {
        this.catLevel = catLevel;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getNoofviews() {
        return noofviews;
    }

    public void setNoofviews(Integer noofviews) {
        this.noofviews = noofviews;
    }

    public Integer getNoofclicks() {
        return noofclicks;
    }

    public void setNoofclicks(Integer noofclicks) {
        this.noofclicks = noofclicks;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getSellername_ar() {
        return sellername_ar;
    }

    public void setSellername_ar(String sellername_ar) {
        this.sellername_ar = sellername_ar;
    }

    public String getProductNameAr() {
        return productNameAr;
    }

    public void setProductNameAr(String productNameAr) {
        this.productNameAr = productNameAr;
    }

    public String getCatNameAr() {
        return catNameAr;
    }

    public void setCatNameAr(String catNameAr) {
        this.catNameAr = catNameAr;
    }

    public String getGroup_name_ar() {
        return group_name_ar;
    }

    public void setGroup_name_ar(String group_name_ar) {
        this.group_name_ar = group_name_ar;
    }

    public String getBrandname_ar() {
        return brandname_ar;
    }

    public void setBrandname_ar(String brandname_ar) {
        this.brandname_ar = brandname_ar;
    }
}
