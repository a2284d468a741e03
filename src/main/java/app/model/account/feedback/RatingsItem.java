/*
 * Holds one id and review pair from JSON, with final fields that Gson fills after the constructor
 * nulls them, and value-based equals, hashCode and toString.
 */
package app.model.account.feedback;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RatingsItem
{
    private final @SerializedName("id") Integer id;
    private final @SerializedName("review") String review;

    public RatingsItem()
    {
        this.review = null;
        this.id = null;
    }

    public final Integer getId()
    {
        return this.id;
    }

    public final String getReview()
    {
        return this.review;
    }

    /**
     * Two items whose fields are both null are equal.
     */
    @Override
    public boolean equals(final Object other)
    {
        return this == other
                || other instanceof RatingsItem
                        && Intrinsics.areEqual(review, ((RatingsItem)other).review)
                        && Intrinsics.areEqual(id, ((RatingsItem)other).id);
    }

    /**
     * Combines as review hash times 31 plus id hash, nulls as 0; review "a" with id 2 gives 97*31
     * + 2 = 3009.
     */
    @Override
    public int hashCode()
    {
        return (review == null ? 0 : review.hashCode()) * 31
                + (id != null ? id.hashCode() : 0);
    }

    @Override
    public String toString()
    {
        return new StringBuilder("RatingsItem(review=").append(review)
                .append(", id=")
                .append(id)
                .append(')')
                .toString();
    }
}
