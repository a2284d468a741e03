/*
 * Pairs a review question id with a type code read from JSON by Gson into final fields, and
 * compares instances by both values.
 */
package app.model.account.review;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderReviewId
{
    private @SerializedName("review_qs_id") final Integer reviewQsId;
    private @SerializedName("type") final Integer type;

    public OrderReviewId()
    {
        this.reviewQsId = null;
        this.type = null;
    }

    public final Integer getReviewQsId()
    {
        return this.reviewQsId;
    }

    public final Integer getType()
    {
        return this.type;
    }

    @Override
    public boolean equals(final Object other)
    {
        return this == other
                || other instanceof OrderReviewId
                        && Intrinsics.areEqual(reviewQsId, ((OrderReviewId)other).reviewQsId)
                        && Intrinsics.areEqual(type, ((OrderReviewId)other).type);
    }

    /**
     * Returns reviewQsId*31 + type with nulls as 0; reviewQsId 1 and type 2 give 33, while
     * swapping them gives 2*31 + 1 = 63, so order matters.
     */
    @Override
    public int hashCode()
    {
        return (reviewQsId == null ? 0 : reviewQsId.hashCode()) * 31
                + (type != null ? type.hashCode() : 0);
    }

    /**
     * Output begins OrderRevId( instead of the full class name.
     */
    @Override
    public String toString()
    {
        return new StringBuilder("OrderRevId(reviewQsId=").append(reviewQsId)
                .append(", type=")
                .append(type)
                .append(')')
                .toString();
    }
}
