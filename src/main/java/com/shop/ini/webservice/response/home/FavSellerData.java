/*
 * Holds one entry of a home-screen response that Gson parses from JSON. Each private field is
 * filled by reflection from the JSON key named in its @SerializedName annotation. The getters and
 * setters only read and write those fields, with no checks or conversion. A key that is absent or
 * null leaves its field null, boxed numeric fields included, so callers must null-check before
 * unboxing. Fields typed Object take whatever shape the JSON value has. @Keep stops code shrinking
 * from removing or renaming the class and its members, which the reflective parse depends on.
 */
package com.shop.ini.webservice.response.home;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class FavSellerData {
    @SerializedName("seller_name")
    private String sellerName;

    /**
     * If the response sends a JSON number under this key, Gson's String adapter stores its literal
     * text, so any arithmetic needs an explicit parse by the caller.
     */
    @SerializedName("currencyvalue")
    private String currencyvalue;

    @SerializedName("deal_deal_id")
    private String dealDealId;
    /**
     * Boxed, so a missing "id" reads as null rather than 0.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("seller_id")
    private Integer sellerId;
    @SerializedName("seller_arabic_name")
    private String sellerArabicName;
    /**
     * Wishlist state arrives as a string, not a boolean.
     */
    @SerializedName("is_wishlist")
    private String isWishlist;

    @SerializedName("pageslug")
    private String pageslug;

    /**
     * Numeric as Double, while dealDiscount and genDiscount below keep their values as strings, so
     * the three cannot be compared without parsing.
     */
    @SerializedName("discount")
    private Double discount;

    @SerializedName("deal_discount")
    private String dealDiscount;

    @SerializedName("product_title_arabic")
    private String productTitleArabic;

    @SerializedName("have_pdf")
    private Integer havePdf;

    /**
     * Read and written through is_new() and set_new(), which do not follow the getX/setX pattern
     * the rest of the class uses.
     */
    @SerializedName("is_new")
    private Integer is_new;
    @SerializedName("name")
    private String name;

    /**
     * Typed Object, so Gson picks the Java type from the JSON token: a number becomes a Double, a
     * string a String, an object a map, an array a list, and null stays null. Callers must check
     * the type with instanceof before casting.
     */
    @SerializedName("quantity")
    private Object quantity;

    /**
     * Deal dates arrive as raw strings; nothing here parses them or checks their format.
     */
    @SerializedName("deal_enddate")
    private String dealEnddate;

    @SerializedName("gen_discount")
    private String genDiscount;

    @SerializedName("have_video")
    private Integer haveVideo;

    @SerializedName("descriptionfull")
    private String descriptionfull;

    @SerializedName("totalreview")
    private String totalreview;

    @SerializedName("deal_top_deal")
    private String dealTopDeal;

    @SerializedName("deal_startdate")
    private String dealStartdate;

    @SerializedName("descriptionshort")
    private String descriptionshort;

    @SerializedName("deal_type")
    private String dealType;

    @SerializedName("imgname")
    private String imgname;

    /**
     * Handled the same way as quantity; unlike dealEnddate, it is not held to a string.
     */
    @SerializedName("enddate")
    private Object enddate;

    public final String getCurrencyvalue() {
        return this.currencyvalue;
    }

    public final String getDealDealId() {
        return this.dealDealId;
    }

    public final String getDealDiscount() {
        return this.dealDiscount;
    }

    public final String getDealEnddate() {
        return this.dealEnddate;
    }

    public final String getDealStartdate() {
        return this.dealStartdate;
    }

    public final String getDealTopDeal() {
        return this.dealTopDeal;
    }

    public final String getDealType() {
        return this.dealType;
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

    public final Integer getHavePdf() {
        return this.havePdf;
    }

    public final Integer getHaveVideo() {
        return this.haveVideo;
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

    public final String getSellerArabicName() {
        return this.sellerArabicName;
    }

    public final Integer getSellerId() {
        return this.sellerId;
    }

    public final String getSellerName() {
        return this.sellerName;
    }

    public final String getTotalreview() {
        return this.totalreview;
    }

    /**
     * Despite the is- prefix, this returns the stored string, possibly null, so compare its
     * content instead of treating it as a flag.
     */
    public final String isWishlist() {
        return this.isWishlist;
    }

    public final Integer is_new() {
        return this.is_new;
    }

    public final void setCurrencyvalue(String currencyvalue) {
        this.currencyvalue = currencyvalue;
    }

    public final void setDealDealId(String dealDealId) {
        this.dealDealId = dealDealId;
    }

    public final void setDealDiscount(String dealDiscount) {
        this.dealDiscount = dealDiscount;
    }

    public final void setDealEnddate(String dealEnddate) {
        this.dealEnddate = dealEnddate;
    }

    public final void setDealStartdate(String dealStartdate) {
        this.dealStartdate = dealStartdate;
    }

    public final void setDealTopDeal(String dealTopDeal) {
        this.dealTopDeal = dealTopDeal;
    }

    public final void setDealType(String dealType) {
        this.dealType = dealType;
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

    public final void setHavePdf(Integer havePdf) {
        this.havePdf = havePdf;
    }

    public final void setHaveVideo(Integer haveVideo) {
        this.haveVideo = haveVideo;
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

    public final void setSellerArabicName(String sellerArabicName) {
        this.sellerArabicName = sellerArabicName;
    }

    public final void setSellerId(Integer sellerId) {
        this.sellerId = sellerId;
    }

    public final void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public final void setTotalreview(String totalreview) {
        this.totalreview = totalreview;
    }

    /**
     * Pairs with isWishlist(). The setter drops the "is" prefix, so there is no setIsWishlist.
     */
    public final void setWishlist(String isWishlist) {
        this.isWishlist = isWishlist;
    }

    /**
     * Pairs with is_new(); the value is boxed, so passing null is allowed and later unboxing of it
     * would throw.
     */
    public final void set_new(Integer is_new) {
        this.is_new = is_new;
    }
}
