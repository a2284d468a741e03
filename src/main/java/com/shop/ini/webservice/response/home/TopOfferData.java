package com.shop.ini.webservice.response.home;

import androidx.annotation.Keep;

import m.h.c.d0.b;

@Keep
public final class TopOfferData {
    /**
     * currencyvalue is a String here, as in FavSellerData, but a Double in TrendNowData.
     */
    @b("currencyvalue")
    private String currencyvalue;
    @b("id")
    private Integer id;

    @b("wishlist")
    private String wishlist;

    @b("pageslug")
    private String pageslug;

    /**
     * Boxed Double, which may be null. Unboxing it into a double throws NullPointerException.
     */
    @b("discount")
    private Double discount;

    @b("product_title_arabic")
    private String productTitleArabic;

    @b("is_new")
    private Integer is_new;
    @b("name")
    private String name;

    @b("descriptionfull")
    private String descriptionfull;

    @b("totalreview")
    private String totalreview;

    @b("descriptionshort")
    private String descriptionshort;

    @b("imgname")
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
     * Returns a boxed Integer, which may be null. Check it before comparing it with a primitive.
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
