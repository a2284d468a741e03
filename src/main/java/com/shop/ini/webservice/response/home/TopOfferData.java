/*
 * Holds one top-offer item from a home response. Gson fills it from the JSON keys named in each
 * @SerializedName, and plain getters and setters sit over the fields. Boxed Integer and Double
 * fields stay null when their key is absent or null. @Keep protects the class and field names from
 * shrinking, which the reflective parse needs. Unlike FavSellerData, the wishlist key here is
 * "wishlist" and its getter is getWishlist().
 */
package com.shop.ini.webservice.response.home;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class TopOfferData {
    @SerializedName("currencyvalue")
    private String currencyvalue;
    @SerializedName("id")
    private Integer id;

    /**
     * Kept as a string, not a boolean: this stores whatever text the response carries, or null.
     */
    @SerializedName("wishlist")
    private String wishlist;

    @SerializedName("pageslug")
    private String pageslug;

    /**
     * Gson's reader also accepts a quoted numeric string for a Double, but non-numeric text makes
     * parsing fail for the whole response.
     */
    @SerializedName("discount")
    private Double discount;

    @SerializedName("product_title_arabic")
    private String productTitleArabic;

    @SerializedName("is_new")
    private Integer is_new;
    @SerializedName("name")
    private String name;

    @SerializedName("descriptionfull")
    private String descriptionfull;

    @SerializedName("totalreview")
    private String totalreview;

    @SerializedName("descriptionshort")
    private String descriptionshort;

    @SerializedName("imgname")
    private String imgname;

    public final String getCurrencyvalue() {
        return this.currencyvalue;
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

    public final String getTotalreview() {
        return this.totalreview;
    }

    public final String getWishlist() {
        return this.wishlist;
    }

    /**
     * Getter for is_new without a get prefix. It returns the boxed value, so unboxing a null
     * throws NullPointerException.
     */
    public final Integer is_new() {
        return this.is_new;
    }

    public final void setCurrencyvalue(String currencyvalue) {
        this.currencyvalue = currencyvalue;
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
