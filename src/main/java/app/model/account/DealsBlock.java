/*
 * Maps the same JSON keys as DealOfTheDayBlock, but has no setter for deal_of_the_day_name, so
 * that value arrives only through Gson.
 */
package app.model.account;

import app.placeholder.ReservedHolder;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class DealsBlock {

    @SerializedName("deal_of_the_day_name")
    private String dealOfTheDayName;

    /**
     * Public and unannotated, so Gson binds it to the JSON key deals.
     */
    public List<ReservedHolder> deals;

    @SerializedName("page_block_type")
    private Integer pageBlockType;

    @SerializedName("rank")
    private Integer rank;

    public final void setPageBlockType(Integer page_block_type) {
        this.pageBlockType = page_block_type;
    }

    public final void setRank(Integer rank) {
        this.rank = rank;
    }

    public final void setDeals(List<ReservedHolder> deals) {
        this.deals = deals;
    }
}
