package app.model.account;

import java.util.List;

import m.h.c.d0.b;

/**
 * Every field is a boxed number or a reference, so each stays null until set. The class has
 * setters but no getters.
 */
public final class BannerBlock {

    
    @b("page_block_type")
    private Integer pageBlockType;

    
    @b("banner_data")
    private List<BannerItem> banners;

    
    @b("rank")
    private Integer rank;


    
    /**
     * Stores the given list itself, not a copy, so later changes to that list show through here.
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

    /**
     * Dates are kept as raw strings; startDate and endDate are neither parsed nor compared here.
     */
    public static final class BannerItem {

        
        @b("banner")
        private String bannerImage;

        
        @b("enddate")
        private String endDate;

        
        @b("id")
        private Integer bannerId;

        
        @b("banner_type")
        private Integer bannerType;

        
        @b("banner_group")
        private Integer bannerGroup;

        
        @b("startdate")
        private String startDate;

        
        /**
         * Nested items carried by one banner, each a BannerMultiItem with its own link and image.
         */
        @b("banner_multi_arr")
        private List<BannerMultiItem> multiBanners;

        
        @b("banner_order")
        private Integer bannerOrder;

        
        /**
         * hourlyDealLink is an Integer here, while bannerLink is a String.
         */
        @b("hourlydeallink")
        private Integer hourlyDealLink;

        
        @b("banner_link")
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
     * Shares the "banner", "hourlydeallink" and "banner_link" keys with BannerItem but has no
     * dates, order or type.
     */
    public static final class BannerMultiItem {

        
        @b("banner_unique_id")
        private String bannerUniqueId;

        
        @b("banner")
        private String bannerImage;

        
        @b("hourlydeallink")
        private Integer hourlyDealLink;

        
        @b("banner_link")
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
