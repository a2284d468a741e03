/*
 * Models a category node with its display data and, under 3_level_subcategory, a list of
 * ThirdLevelSubcategory children that Gson builds in the same pass. There is no constructor and
 * there are no defaults, so any absent key, including the child list, leaves null, and boxed
 * Integer fields read null rather than 0. It carries the keys of ParentCatDataPojo plus
 * display_order, globalid and the nested list.
 */
package com.shop.ini.webservice.response.category;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public final class ChildCatDataPojo {
    /**
     * A Java name cannot start with a digit, so the field is _3LevelSubcategory and its accessors
     * drop the underscore; only the annotation string ties it to the JSON key.
     */
    @SerializedName("3_level_subcategory")
    private ArrayList<ThirdLevelSubcategory> _3LevelSubcategory;
    @SerializedName("app_icon")
    private String appIcon;
    @SerializedName("app_icon_hover")
    private String appIconHover;
    @SerializedName("count_product")
    private Integer countProduct;
    @SerializedName("display_order")
    private Integer displayOrder;
    @SerializedName("globalid")
    private Integer globalid;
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

    /**
     * Returns the field's own list, so changes made through it show in this object; it is null
     * when the key was absent.
     */
    public final ArrayList<ThirdLevelSubcategory> get3LevelSubcategory() {
        return this._3LevelSubcategory;
    }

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

    public final Integer getGlobalid() {
        return this.globalid;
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

    public final String getSlug() {
        return this.slug;
    }

    /**
     * Stores the given list reference as is; passing null clears the children.
     */
    public final void set3LevelSubcategory(ArrayList<ThirdLevelSubcategory> subcategories) {
        this._3LevelSubcategory = subcategories;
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

    public final void setGlobalid(Integer globalid) {
        this.globalid = globalid;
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
