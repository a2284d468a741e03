/*
 * Models the leaf level of the category tree: the elements Gson places in ChildCatDataPojo's
 * 3_level_subcategory list. It has the same keys as ChildCatDataPojo except globalid and the
 * nested list, so nothing below this level is parsed. Fields have no defaults, and every absent
 * key leaves null, including the boxed Integer ones.
 */
package com.shop.ini.webservice.response.category;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class ThirdLevelSubcategory {
    @SerializedName("app_icon")
    private String appIcon;
    @SerializedName("app_icon_hover")
    private String appIconHover;
    @SerializedName("count_product")
    private Integer countProduct;
    /**
     * Read from display_order as a boxed Integer; it is null when absent, so any ordering by it
     * must handle null values explicitly.
     */
    @SerializedName("display_order")
    private Integer displayOrder;
    @SerializedName("icon_image")
    private String iconImage;
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("name_arabic")
    private String nameArabic;
    @SerializedName("slug")
    private String slug;

    public final String getAppIcon() {
        return this.appIcon;
    }

    public final String getAppIconHover() {
        return this.appIconHover;
    }

    public final Integer getCountProduct() {
        return this.countProduct;
    }

    public final Integer getDisplayOrder() {
        return this.displayOrder;
    }

    public final String getIconImage() {
        return this.iconImage;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNameArabic() {
        return this.nameArabic;
    }

    /**
     * Returns the slug string exactly as received; no trimming or validation is done here.
     */
    public final String getSlug() {
        return this.slug;
    }

    public final void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public final void setAppIconHover(String appIconHover) {
        this.appIconHover = appIconHover;
    }

    public final void setCountProduct(Integer countProduct) {
        this.countProduct = countProduct;
    }

    public final void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public final void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNameArabic(String nameArabic) {
        this.nameArabic = nameArabic;
    }

    public final void setSlug(String slug) {
        this.slug = slug;
    }
}
