/*
 * Holds one banner section of a page response as Gson maps it from JSON. A block carries its
 * page_block_type, rank and a list of BannerItem entries, and each BannerItem can nest further
 * BannerMultiItem entries under banner_multi_arr. No field has an initializer, so any key missing
 * from the JSON leaves that field null. The classes offer setters but no getters, so nothing in
 * these classes reads the values back.
 */
package app.model.account;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class BannerBlock {

    
    /**
     * The page_block_type and rank keys recur with the same types in every block class of this
     * package.
     */
    @SerializedName("page_block_type")
    private Integer pageBlockType;

    
    @SerializedName("banner_data")
    private List<BannerItem> banners;

    
    @SerializedName("rank")
    private Integer rank;


    
    /**
     * The given list reference is stored as is, so later changes to that list show through this
     * block.
     */
    public final void setBanners(List<BannerItem> banners) {
        this.banners = banners;
    }

    
    public final void setPageBlockType(Integer pageBlockType) {
        this.pageBlockType = pageBlockType;
    }

    
    public final void setRank(Integer rank) {
        this.rank = rank;
    }

    public static final class BannerItem {

        
        @SerializedName("banner")
        private String bannerImage;

        
        /**
         * Start and end dates are kept as raw strings; nothing here parses or compares them.
         */
        @SerializedName("enddate")
        private String endDate;

        
        @SerializedName("id")
        private Integer bannerId;

        
        @SerializedName("banner_type")
        private Integer bannerType;

        
        @SerializedName("banner_group")
        private Integer bannerGroup;

        
        @SerializedName("startdate")
        private String startDate;

        
        /**
         * Nested list that stays null, not empty, when the key is absent.
         */
        @SerializedName("banner_multi_arr")
        private List<BannerMultiItem> multiBanners;

        
        @SerializedName("banner_order")
        private Integer bannerOrder;

        
        /**
         * Typed Integer, so Gson fails on a non-numeric value under this key instead of storing
         * it.
         */
        @SerializedName("hourlydeallink")
        private Integer hourlyDealLink;

        
        @SerializedName("banner_link")
        private String bannerLink;


        
        public final void setBannerImage(String bannerImage) {
            this.bannerImage = bannerImage;
        }

        
        public final void setBannerGroup(Integer bannerGroup) {
            this.bannerGroup = bannerGroup;
        }

        
        public final void setBannerLink(String bannerLink) {
            this.bannerLink = bannerLink;
        }

        
        public final void setMultiBanners(List<BannerMultiItem> multiBanners) {
            this.multiBanners = multiBanners;
        }

        
        public final void setBannerOrder(Integer bannerOrder) {
            this.bannerOrder = bannerOrder;
        }

        
        public final void setBannerType(Integer bannerType) {
            this.bannerType = bannerType;
        }

        
        public final void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        
        public final void setHourlyDealLink(Integer hourlyDealLink) {
            this.hourlyDealLink = hourlyDealLink;
        }

        
        public final void setBannerId(Integer bannerId) {
            this.bannerId = bannerId;
        }

        
        public final void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }

    /**
     * Shares the banner, hourlydeallink and banner_link keys with BannerItem and adds
     * banner_unique_id; it has no dates, order or type of its own.
     */
    public static final class BannerMultiItem {

        
        /**
         * Kept as a String, unlike the Integer id of BannerItem.
         */
        @SerializedName("banner_unique_id")
        private String bannerUniqueId;

        
        @SerializedName("banner")
        private String bannerImage;

        
        @SerializedName("hourlydeallink")
        private Integer hourlyDealLink;

        
        @SerializedName("banner_link")
        private String bannerLink;


        
        public final void setBannerImage(String bannerImage) {
            this.bannerImage = bannerImage;
        }

        
        public final void setBannerLink(String bannerLink) {
            this.bannerLink = bannerLink;
        }

        
        public final void setBannerUniqueId(String bannerUniqueId) {
            this.bannerUniqueId = bannerUniqueId;
        }

        
        public final void setHourlyDealLink(Integer hourlyDealLink) {
            this.hourlyDealLink = hourlyDealLink;
        }
    }
}
