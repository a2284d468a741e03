package app.model.account;

import java.util.List;

import m.h.c.d0.b;

/**
 * As in the other blocks, every field is nullable and only setters exist; rank and pageBlockType
 * repeat across block types.
 */
public final class BrandBlock {

    
    @b("page_block_type")
    private Integer pageBlockType;

    
    @b("brand_image")
    private String brandImage;

    
    @b("brand_data")
    private List<BrandItem> brands;

    
    @b("rank")
    private Integer rank;


    
    /**
     * Keeps the caller's list rather than a copy.
     */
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
     * All fields stay null until set. Numeric fields are Integer, so an absent value is null, not
     * 0.
     */
    public static final class BrandItem {

        @b("createddate")
        private String createdDate;

        
        @b("status")
        private String status;

        
        @b("plusimagename")
        private String plusImageName;

        
        @b("orderings")
        private Integer orderings;

        
        @b("imgsize")
        private Integer imgSize;

        
        @b("category_id")
        private Integer categoryId;

        
        /**
         * image is an Integer, while brandImage on the block is a String.
         */
        @b("image")
        private Integer image;

        
        /**
         * brandName and brandNameAlt are separate fields under different keys; setting one leaves
         * the other untouched.
         */
        @b("brand_name")
        private String brandName;

        
        /**
         * isDeleted is an Integer, not a boolean, and its value is stored unchecked.
         */
        @b("isdeleted")
        private Integer isDeleted;

        
        @b("modifieddate")
        private String modifiedDate;

        
        @b("id")
        private Integer itemId;

        
        @b("position")
        private String position;

        
        @b("brand_id")
        private Integer brandId;

        
        @b("brandname")
        private String brandNameAlt;

        
        /**
         * imageSize holds a String and imgSize an Integer; they are distinct fields.
         */
        @b("image_size")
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
