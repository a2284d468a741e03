/*
 * Holds a reply note and its list of RatingsItem from JSON, in final fields that Gson fills after
 * the constructor sets them null.
 */
package app.model.account.feedback;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewReply
{
    private final @SerializedName("note") String note;
    private final @SerializedName("ratings") List<RatingsItem> ratings;

    public ReviewReply()
    {
        this.note = null;
        this.ratings = null;
    }

    public final String getNote()
    {
        return this.note;
    }

    public final List<RatingsItem> getRatings()
    {
        return this.ratings;
    }

    /**
     * The ratings lists compare element by element through RatingsItem.equals, and null equals
     * only null.
     */
    @Override
    public boolean equals(final Object other)
    {
        return this == other
                || other instanceof ReviewReply
                        && Intrinsics.areEqual(note, ((ReviewReply)other).note)
                        && Intrinsics.areEqual(ratings, ((ReviewReply)other).ratings);
    }

    @Override
    public int hashCode()
    {
        return (note == null ? 0 : note.hashCode()) * 31
                + (ratings != null ? ratings.hashCode() : 0);
    }

    /**
     * The printed form starts with Reply( rather than the class name, which matters to anyone
     * matching log text.
     */
    @Override
    public String toString()
    {
        return new StringBuilder("Reply(note=").append(note)
                .append(", ratings=")
                .append(ratings)
                .append(')')
                .toString();
    }
}
