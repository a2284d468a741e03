/*
 * Pairs an int id with two string variants of one value, read from JSON by Gson; id defaults to 0
 * and both strings to "".
 */
package app.model.account;

import com.google.gson.annotations.SerializedName;

public final class LocalizedValue
{

    @SerializedName("id")
    private int id;
    @SerializedName("value_ar")
    private String valueAr = "";
    @SerializedName("value_en")
    private String valueEn = "";

    public LocalizedValue()
    {
    }

    public final int getId()
    {
        return this.id;
    }

    public final String getValueAr()
    {
        return this.valueAr;
    }

    public final String getValueEn()
    {
        return this.valueEn;
    }
}
