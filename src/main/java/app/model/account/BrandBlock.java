/*
 * Maps one brand section of a page response from JSON: the block's page_block_type, rank and
 * brand_image, plus a list of BrandItem records under brand_data. Fields have no initializers, so
 * absent keys stay null, and only setters are provided.
 */
package app.model.account;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class BrandBlock {

    
    @SerializedName("page_block_type")
    private Integer pageBlockType;

    
    /**
     * Single image string for the whole block, separate from each item's own image fields.
     */
    @SerializedName("brand_image")
    private String brandImage;

    
    @SerializedName("brand_data")
    private List<BrandItem> brands;

    
    @SerializedName("rank")
    private Integer rank;


    
    public final void setBrands(List<BrandItem> brands) {
        this.brands = brands;
    }

    
    public final void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    
    public final void setPageBlockType(Integer pageBlockType) {
        this.pageBlockType = pageBlockType;
    }

    
    public final void setRank(Integer rank) {
        this.rank = rank;
    }

    /**
     * Field types follow the JSON as sent: dates, status and position are strings while ids,
     * orderings and flags are Integer, so a non-numeric value under an Integer key makes Gson
     * parsing fail.
     */
    public static final class BrandItem {

        @SerializedName("createddate")
        private String createdDate;

        
        @SerializedName("status")
        private String status;

        
        @SerializedName("plusimagename")
        private String plusImageName;

        
        @SerializedName("orderings")
        private Integer orderings;

        
        @SerializedName("imgsize")
        private Integer imgSize;

        
        @SerializedName("category_id")
        private Integer categoryId;

        
        /**
         * image is an Integer, while image_size below is a String and imgsize an Integer; each
         * JSON key is mapped to its own field.
         */
        @SerializedName("image")
        private Integer image;

        
        /**
         * brand_name and brandname are two distinct JSON keys; Gson rejects a class in which two
         * fields share one serialized name, so these names must stay distinct.
         */
        @SerializedName("brand_name")
        private String brandName;

        
        /**
         * Kept as the raw Integer; nothing in this class filters items out by it.
         */
        @SerializedName("isdeleted")
        private Integer isDeleted;

        
        @SerializedName("modifieddate")
        private String modifiedDate;

        
        /**
         * id is the item's own key, separate from brand_id below.
         */
        @SerializedName("id")
        private Integer itemId;

        
        @SerializedName("position")
        private String position;

        
        @SerializedName("brand_id")
        private Integer brandId;

        
        @SerializedName("brandname")
        private String brandNameAlt;

        
        @SerializedName("image_size")
        private String imageSize;

        public final void setBrandId(Integer brandId) {
            this.brandId = brandId;
        }

        public final void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public final void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public final void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public final void setItemId(Integer itemId) {
            this.itemId = itemId;
        }

        public final void setImage(Integer image) {
            this.image = image;
        }

        public final void setImageSize(String imageSize) {
            this.imageSize = imageSize;
        }

        public final void setImgSize(Integer imgSize) {
            this.imgSize = imgSize;
        }

        public final void setIsDeleted(Integer isDeleted) {
            this.isDeleted = isDeleted;
        }

        public final void setModifiedDate(String modifiedDate) {
            this.modifiedDate = modifiedDate;
        }

        public final void setOrderings(Integer orderings) {
            this.orderings = orderings;
        }

        public final void setPlusImageName(String plusImageName) {
            this.plusImageName = plusImageName;
        }

        public final void setPosition(String position) {
            this.position = position;
        }

        public final void setStatus(String status) {
            this.status = status;
        }
    }
}
