/*
 * Holds one trending item from a home response. Gson fills each field by reflection from the JSON
 * key in its @SerializedName, and the accessors pass values through unchanged. Five fields are
 * typed Object: dealdate, status, quantity, deleted and enddate. For these, the Java type is
 * decided per response by the JSON token Gson meets. Boxed numbers stay null when their key is
 * missing or null. @Keep stops shrinking from removing or renaming the members the reflective
 * parse relies on.
 */
package com.shop.ini.webservice.response.home;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class TrendNowData {
    /**
     * In FavSellerData and TopOfferData this key is a String, but here it is parsed as a Double. A
     * number or numeric string parses, while other text makes Gson throw during parsing.
     */
    @SerializedName("currencyvalue")
    private Double currencyvalue;

    /**
     * Object-typed, so a JSON number becomes a Double, a string a String, an object a map and an
     * array a list, and null stays null. Check with instanceof before casting.
     */
    @SerializedName("dealdate")
    private Object dealdate;

    @SerializedName("id")
    private Integer id;

    /**
     * Untyped in the same way as dealdate; nothing in this class interprets its values.
     */
    @SerializedName("status")
    private Object status;

    @SerializedName("wishlist")
    private String wishlist;

    @SerializedName("pageslug")
    private String pageslug;

    @SerializedName("discount")
    private Double discount;

    @SerializedName("product_title_arabic")
    private String productTitleArabic;

    @SerializedName("is_new")
    private Integer is_new;
    @SerializedName("name")
    private String name;

    @SerializedName("quantity")
    private Object quantity;

    /**
     * Untyped like dealdate. The class does not filter items by this value, so any check is left
     * to callers.
     */
    @SerializedName("deleted")
    private Object deleted;

    /**
     * Kept as a string beside the numeric discount above; convert it explicitly before combining
     * the two.
     */
    @SerializedName("gen_discount")
    private String genDiscount;

    @SerializedName("descriptionfull")
    private String descriptionfull;

    @SerializedName("totalreview")
    private String totalreview;

    @SerializedName("descriptionshort")
    private String descriptionshort;

    @SerializedName("imgname")
    private String imgname;

    @SerializedName("enddate")
    private Object enddate;

    /**
     * Returns the boxed Double, so a missing key gives null rather than 0.0.
     */
    public final Double getCurrencyvalue() {
        return this.currencyvalue;
    }

    public final Object getDealdate() {
        return this.dealdate;
    }

    public final Object getDeleted() {
        return this.deleted;
    }

    public final String getDescriptionfull() {
        return this.descriptionfull;
    }

    public final String getDescriptionshort() {
        return this.descriptionshort;
    }

    public final Double getDiscount() {
        return this.discount;
    }

    public final Object getEnddate() {
        return this.enddate;
    }

    public final String getGenDiscount() {
        return this.genDiscount;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getImgname() {
        return this.imgname;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPageslug() {
        return this.pageslug;
    }

    public final String getProductTitleArabic() {
        return this.productTitleArabic;
    }

    public final Object getQuantity() {
        return this.quantity;
    }

    public final Object getStatus() {
        return this.status;
    }

    public final String getTotalreview() {
        return this.totalreview;
    }

    public final String getWishlist() {
        return this.wishlist;
    }

    /**
     * Getter for is_new without a get prefix; it returns null when the key was absent.
     */
    public final Integer is_new() {
        return this.is_new;
    }

    public final void setCurrencyvalue(Double currencyvalue) {
        this.currencyvalue = currencyvalue;
    }

    public final void setDealdate(Object dealdate) {
        this.dealdate = dealdate;
    }

    public final void setDeleted(Object deleted) {
        this.deleted = deleted;
    }

    public final void setDescriptionfull(String descriptionfull) {
        this.descriptionfull = descriptionfull;
    }

    public final void setDescriptionshort(String descriptionshort) {
        this.descriptionshort = descriptionshort;
    }

    public final void setDiscount(Double discount) {
        this.discount = discount;
    }

    public final void setEnddate(Object enddate) {
        this.enddate = enddate;
    }

    public final void setGenDiscount(String genDiscount) {
        this.genDiscount = genDiscount;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setImgname(String imgname) {
        this.imgname = imgname;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPageslug(String pageslug) {
        this.pageslug = pageslug;
    }

    public final void setProductTitleArabic(String productTitleArabic) {
        this.productTitleArabic = productTitleArabic;
    }

    public final void setQuantity(Object quantity) {
        this.quantity = quantity;
    }

    public final void setStatus(Object status) {
        this.status = status;
    }

    public final void setTotalreview(String totalreview) {
        this.totalreview = totalreview;
    }

    public final void setWishlist(String wishlist) {
        this.wishlist = wishlist;
    }

    public final void set_new(Integer is_new) {
        this.is_new = is_new;
    }
}
