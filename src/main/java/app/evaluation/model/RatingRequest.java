/*
 * Builds a rating to send: an item id and a rating value as text, named for JSON by the Gson
 * annotations. It has setters but no getters, so its values are read back only by serialization,
 * toString, equals and hashCode.
 */
package app.evaluation.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RatingRequest {

    @SerializedName("id")
    private Integer itemId;

    @SerializedName("rating_val")
    private String ratingVal;

    /**
     * Both fields start null until the setters run.
     */
    public RatingRequest() {
        this(null, null, 3);
    }

    public RatingRequest(String str, Integer num, int i) {
        int i2 = i & 1;
        int i3 = i & 2;
    }

    public final void setItemId(Integer num) {
        this.itemId = num;
    }

    public final void setRatingVal(String str) {
        this.ratingVal = str;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RatingRequest(ratingVal=");
        sb.append(this.ratingVal);
        sb.append(", id=");
        sb.append(this.itemId);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        String str = this.ratingVal;
        int i = 0;
        // A ratingVal of "5" (hash 53) with id 2 gives 53*31 + 2 = 1645; nulls count as 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.itemId;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingRequest)) {
            return false;
        }
        RatingRequest ratingRequest = (RatingRequest) obj;
        // Two nulls are equal here, so two blank requests compare equal.
        if (!Intrinsics.areEqual(this.ratingVal, ratingRequest.ratingVal)) {
            return false;
        }
        return Intrinsics.areEqual(this.itemId, ratingRequest.itemId);
    }

    /** The screens' name for setItemId. */
    public final void setId(Integer num) {
        this.itemId = num;
    }
}
