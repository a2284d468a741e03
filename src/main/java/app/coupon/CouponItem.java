/*
 * Holds one coupon as Gson reads it from JSON. Gson fills the private fields by their
 * SerializedName keys, since there are no setters or constructor arguments. Most text fields come
 * in pairs with an _ar key. The discount and date values stay as raw strings, and any key missing
 * from the reply leaves its field null.
 */
package app.coupon;

import com.google.gson.annotations.SerializedName;

public final class CouponItem {

    /**
     * Parsed but never exposed, since no getter reads addDate.
     */
    @SerializedName("add_date")
    private String addDate;

    @SerializedName("brand_allowed")
    private String brandAllowed;

    @SerializedName("brand_allowed_ar")
    private String brandAllowedAr;

    @SerializedName("category_allowed")
    private String categoryAllowed;

    @SerializedName("category_allowed_ar")
    private String categoryAllowedAr;

    @SerializedName("code")
    private String code;

    @SerializedName("cpn_optns")
    private String cpnOptns;

    @SerializedName("cpn_optns_ar")
    private String cpnOptnsAr;

    @SerializedName("discount")
    private String discount;

    @SerializedName("end_date")
    private String endDate;

    /**
     * Boxed Integer, so a missing id stays null; like addDate, it has no getter.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String title;

    @SerializedName("title_ar")
    private String titleAr;

    /**
     * Also boxed, so callers of getType must handle null when the key is absent.
     */
    @SerializedName("type")
    private Integer type;

    public final String getBrandAllowed() {
        return this.brandAllowed;
    }

    public final String getBrandAllowedAr() {
        return this.brandAllowedAr;
    }

    public final String getCategoryAllowed() {
        return this.categoryAllowed;
    }

    public final String getCategoryAllowedAr() {
        return this.categoryAllowedAr;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getCpnOptns() {
        return this.cpnOptns;
    }

    public final String getCpnOptnsAr() {
        return this.cpnOptnsAr;
    }

    public final String getDiscount() {
        return this.discount;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTitleAr() {
        return this.titleAr;
    }

    public final Integer getType() {
        return this.type;
    }
}
