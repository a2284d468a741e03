/*
 * Represents one review question with its two text variants, id and rating value, read from JSON
 * by Gson and, unlike the other feedback models, mutable through setters. Equality, hashing and
 * toString are value-based over all four fields, so an OrderReviewModel compares its question
 * lists through them.
 */
package app.model.account.feedback;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewQuestionItem
{
    private @SerializedName("id") Integer id;
    private @SerializedName("question_ar") String questionAr;
    private @SerializedName("question_en") String questionEn;
    private @SerializedName("rating_val") String ratingVal;

    // The arguments are ignored; every field starts out null.
    public ReviewQuestionItem(
            final String questionAr,
            final Integer id,
            final String questionEn,
            final String ratingVal,
            final int defaultsMask)
    {
        this.questionAr = null;
        this.id = null;
        this.questionEn = null;
        this.ratingVal = null;
    }

    /**
     * Delegates to the five-argument constructor, so a new item has every field null until Gson or
     * the setters fill it.
     */
    public ReviewQuestionItem()
    {
        this(null, null, null, null, 15);
    }

    public final Integer getId()
    {
        return this.id;
    }

    public final String getQuestionAr()
    {
        return this.questionAr;
    }

    public final String getQuestionEn()
    {
        return this.questionEn;
    }

    /**
     * The rating is kept as a string, so numeric use needs parsing by the caller.
     */
    public final String getRatingVal()
    {
        return this.ratingVal;
    }

    /**
     * Each setter changes a field that equals and hashCode read, so altering an item while it is a
     * key in a hash-based collection makes it unfindable there.
     */
    public final void setId(final Integer id)
    {
        this.id = id;
    }

    @Override
    public boolean equals(final Object other)
    {
        return this == other
                || other instanceof ReviewQuestionItem
                        && Intrinsics.areEqual(questionAr, ((ReviewQuestionItem)other).questionAr)
                        && Intrinsics.areEqual(id, ((ReviewQuestionItem)other).id)
                        && Intrinsics.areEqual(questionEn, ((ReviewQuestionItem)other).questionEn)
                        && Intrinsics.areEqual(ratingVal, ((ReviewQuestionItem)other).ratingVal);
    }

    public final void setQuestionAr(final String questionAr)
    {
        this.questionAr = questionAr;
    }

    public final void setQuestionEn(final String questionEn)
    {
        this.questionEn = questionEn;
    }

    public final void setRatingVal(final String ratingVal)
    {
        this.ratingVal = ratingVal;
    }

    /**
     * Folds questionAr, id, questionEn and ratingVal in that order with multiplier 31; for
     * example, id 3 with the rest null gives 3*31*31 = 2883.
     */
    @Override
    public int hashCode()
    {
        return (((((questionAr == null ? 0 : questionAr.hashCode()) * 31
                              + (id == null ? 0 : id.hashCode()))
                        * 31
                + (questionEn == null ? 0 : questionEn.hashCode()))
               * 31)
                + (ratingVal != null ? ratingVal.hashCode() : 0));
    }

    @Override
    public String toString()
    {
        return new StringBuilder("ReviewQuestionItem(questionAr=")
                .append(questionAr)
                .append(", id=")
                .append(id)
                .append(", questionEn=")
                .append(questionEn)
                .append(", ratingVal=")
                .append(ratingVal)
                .append(')')
                .toString();
    }
}
