/*
 * Maps a category section of a page response from JSON: the block-level type, rank and image, plus
 * a list of CategoryItem entries under category_data. Absent keys leave fields null, and values
 * are written only through setters or reflection.
 */
package app.model.account;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class CategoryBlock {

    
    @SerializedName("page_block_type")
    private Integer pageBlockType;

    
    @SerializedName("category_data")
    private List<CategoryItem> categories;

    
    @SerializedName("rank")
    private Integer rank;

    
    @SerializedName("category_image")
    private String categoryImage;


    
    /**
     * Setter parameters use the JSON snake_case names, but they assign the camelCase fields
     * declared above.
     */
    public final void setCategoryImage(String category_image) {
        this.categoryImage = category_image;
    }

    
    public final void setCategories(List<CategoryItem> categories) {
        this.categories = categories;
    }

    
    public final void setPageBlockType(Integer page_block_type) {
        this.pageBlockType = page_block_type;
    }

    
    public final void setRank(Integer rank) {
        this.rank = rank;
    }

    public static final class CategoryItem {

        @SerializedName("icon_image")
        private String iconImage;

        /**
         * The two name fields come from separate keys, name and name_arabic; neither falls back to
         * the other when missing.
         */
        @SerializedName("name_arabic")
        private String categoryNameArabic;

        @SerializedName("slug")
        private String slug;

        
        /**
         * The only numeric field here; slug, name and images stay strings.
         */
        @SerializedName("id")
        private Integer categoryId;

        
        @SerializedName("name")
        private String categoryName;

        
        public final void setIconImage(String iconImage) {
            this.iconImage = iconImage;
        }

        
        public final void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        
        public final void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        
        public final void setCategoryNameArabic(String categoryNameArabic) {
            this.categoryNameArabic = categoryNameArabic;
        }

        
        public final void setSlug(String slug) {
            this.slug = slug;
        }
    }
}
