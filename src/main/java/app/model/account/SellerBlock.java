/*
 * Describes one block of sellers as Gson-mapped JSON: a type, a rank, an image string and a list
 * of nested Seller entries. It has setters but no getters, so code outside Gson can build or
 * change a block but not read it back through this class.
 */
package app.model.account;

import com.google.gson.annotations.SerializedName;

public final class SellerBlock
{
    /**
     * Boxed Integers and uninitialized fields stay null when their keys are missing, unlike the ""
     * defaults in the other account models.
     */
    @SerializedName("page_block_type")
    private Integer pageBlockType;
    @SerializedName("rank")
    private Integer rank;
    @SerializedName("seller_data")
    private java.util.List<Seller> sellers;
    @SerializedName("seller_image")
    private String sellerImage;

    public final void setPageBlockType(final Integer pageBlockType)
    {
        this.pageBlockType = pageBlockType;
    }

    public final void setRank(final Integer rank)
    {
        this.rank = rank;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * block.
     */
    public final void setSellers(final java.util.List<Seller> sellers)
    {
        this.sellers = sellers;
    }

    public final void setSellerImage(final String sellerImage)
    {
        this.sellerImage = sellerImage;
    }

    /**
     * One seller inside seller_data; it is static, so Gson can create it without an enclosing
     * SellerBlock, and like its parent it has setters only.
     */
    public static final class Seller
    {
        @SerializedName("arabic_name")
        private String arabicName;
        @SerializedName("companyname")
        private String companyName;
        @SerializedName("email")
        private String email;
        @SerializedName("id")
        private Integer id;
        @SerializedName("mobileno")
        private String mobileNo;
        @SerializedName("name")
        private String name;
        @SerializedName("seller_logo")
        private String sellerLogo;
        @SerializedName("status")
        private String status;

        public final void setArabicName(final String arabicName)
        {
            this.arabicName = arabicName;
        }

        public final void setCompanyName(final String companyName)
        {
            this.companyName = companyName;
        }

        public final void setEmail(final String email)
        {
            this.email = email;
        }

        public final void setId(final Integer id)
        {
            this.id = id;
        }

        public final void setMobileNo(final String mobileNo)
        {
            this.mobileNo = mobileNo;
        }

        public final void setName(final String name)
        {
            this.name = name;
        }

        public final void setSellerLogo(final String sellerLogo)
        {
            this.sellerLogo = sellerLogo;
        }

        public final void setStatus(final String status)
        {
            this.status = status;
        }
    }
}
