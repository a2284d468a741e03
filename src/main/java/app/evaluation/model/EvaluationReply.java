/*
 * Carries a reply to an evaluation: the chosen reason's id and a free-text note, both read from
 * JSON by Gson. The class has no setters, so the final fields hold whatever deserialization wrote,
 * or null.
 */
package app.evaluation.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EvaluationReply {

    @SerializedName("evaluation_reason_select_id")
    private final Integer evaluationReasonSelectId = null;

    @SerializedName("note")
    private final String note = null;

    public final Integer getEvaluationReasonSelectId() {
        return this.evaluationReasonSelectId;
    }

    public final String getNote() {
        return this.note;
    }

    @Override
    public String toString() {
        // Prints as "Reply(", not "EvaluationReply(".
        StringBuilder sb = new StringBuilder("Reply(note=");
        sb.append(this.note);
        sb.append(", evaluationReasonSelectId=");
        sb.append(this.evaluationReasonSelectId);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        String str = this.note;
        int i = 0;
        // The note comes first, then the id, with nulls as 0: a null note with id 3 gives 0*31 + 3
        // = 3.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.evaluationReasonSelectId;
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
        if (!(obj instanceof EvaluationReply)) {
            return false;
        }
        EvaluationReply reply2 = (EvaluationReply) obj;
        // Fields are compared in the same order as the hash, and two nulls count as equal.
        if (!Intrinsics.areEqual(this.note, reply2.note)) {
            return false;
        }
        return Intrinsics.areEqual(this.evaluationReasonSelectId, reply2.evaluationReasonSelectId);
    }
}
