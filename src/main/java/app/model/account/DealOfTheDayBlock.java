/*
 * Maps a deal-of-the-day page section from JSON: its name, page_block_type, rank and a list of
 * ReservedHolder entries.
 */
package app.model.account;

import app.placeholder.ReservedHolder;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class DealOfTheDayBlock {

    @SerializedName("deal_of_the_day_name")
    private String dealOfTheDayName;

    /**
     * With no SerializedName, Gson reads this public field from the JSON key deals, the field's
     * own name under the default naming policy.
     */
    public List<ReservedHolder> deals;

    @SerializedName("page_block_type")
    private Integer pageBlockType;

    @SerializedName("rank")
    private Integer rank;


    public final void setDealOfTheDayName(String deal_of_the_day_name) {
        this.dealOfTheDayName = deal_of_the_day_name;
    }

    public final void setDeals(List<ReservedHolder> deals) {
        this.deals = deals;
    }

    public final void setPageBlockType(Integer page_block_type) {
        this.pageBlockType = page_block_type;
    }

    public final void setRank(Integer rank) {
        this.rank = rank;
    }
}
