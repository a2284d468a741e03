/*
 * Holds one selectable reason as an id plus Arabic and English text, filled by Gson from the JSON
 * keys in the annotations. The fields change only through the setters or deserialization. equals,
 * hashCode and toString all cover the same three fields, so two items with equal id and texts
 * behave as one in sets and maps.
 */
package app.evaluation.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EvaluationReasonItem {

    @SerializedName("id")
    private Integer itemId;

    @SerializedName("reason_ar")
    private String reasonAr;

    @SerializedName("reason_en")
    private String reasonEn;

    /**
     * All three fields start null because none has an initializer; the setters or Gson fill them
     * later.
     */
    public EvaluationReasonItem() {
        this(null, null, null, 7);
    }

    public EvaluationReasonItem(String str, Integer num, String str2, int i) {
        int i2 = i & 1;
        int i3 = i & 2;
        int i4 = i & 4;
    }

    public final Integer getItemId() {
        return this.itemId;
    }

    public final String getReasonAr() {
        return this.reasonAr;
    }

    public final String getReasonEn() {
        return this.reasonEn;
    }

    public final void setItemId(Integer num) {
        this.itemId = num;
    }

    public final void setReasonAr(String str) {
        this.reasonAr = str;
    }

    public final void setReasonEn(String str) {
        this.reasonEn = str;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EvaluationReasonItem(reasonAr=");
        sb.append(this.reasonAr);
        sb.append(", id=");
        sb.append(this.itemId);
        sb.append(", reasonEn=");
        return sb.append(this.reasonEn).append(')').toString();
    }

    @Override
    public int hashCode() {
        String str = this.reasonAr;
        int i = 0;
        // Fields fold in as reasonAr, itemId, reasonEn, with a null counting as 0. With only
        // itemId set to 5 the result is (0*31 + 5)*31 + 0 = 155, and with every field null it is
        // 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.itemId;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.reasonEn;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EvaluationReasonItem)) {
            return false;
        }
        EvaluationReasonItem evaluationReasonItem = (EvaluationReasonItem) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so a null text
        // matches only another null.
        if (!Intrinsics.areEqual(this.reasonAr, evaluationReasonItem.reasonAr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemId, evaluationReasonItem.itemId)) {
            return false;
        }
        return Intrinsics.areEqual(this.reasonEn, evaluationReasonItem.reasonEn);
    }

    /** The screens' name for the reason id. */
    public final Integer getId() {
        return this.itemId;
    }

    /** The screens' name for setItemId. */
    public final void setId(Integer num) {
        this.itemId = num;
    }
}
