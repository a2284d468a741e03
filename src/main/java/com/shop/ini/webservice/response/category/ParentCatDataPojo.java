/*
 * Models a top-level category as Gson maps it from JSON: icons, product count, id, English and
 * Arabic names and slug, with getters and setters. Its keys are a subset of ChildCatDataPojo's,
 * without display_order, globalid or any child list, so this type carries no subcategories.
 */
package com.shop.ini.webservice.response.category;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ParentCatDataPojo {

    @SerializedName("app_icon")
    private String appIcon;
    @SerializedName("app_icon_hover")
    private String appIconHover;
    /**
     * Boxed Integer, so a missing count_product reads null, and unboxing it directly would throw
     * NullPointerException.
     */
    @SerializedName("count_product")
    private Integer countProduct;
    @SerializedName("icon_image")
    private String iconImage;
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    /**
     * Arabic name from name_arabic; like every field here it is null when the key is absent, so a
     * caller choosing text by language must handle null.
     */
    @SerializedName("name_arabic")
    private String nameArabic;
    @SerializedName("slug")
    private String slug;

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppIconHover() {
        return appIconHover;
    }

    public void setAppIconHover(String appIconHover) {
        this.appIconHover = appIconHover;
    }

    public Integer getCountProduct() {
        return countProduct;
    }

    public void setCountProduct(Integer countProduct) {
        this.countProduct = countProduct;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameArabic() {
        return nameArabic;
    }

    public void setNameArabic(String nameArabic) {
        this.nameArabic = nameArabic;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

}
