/*
 * Carries a delegate user's profile from JSON via Gson; the int flag defaults to 0 when its key is
 * absent, and the string fields default to "".
 */
package app.model.account;

import com.google.gson.annotations.SerializedName;

public final class DelegateUser
{
    /**
     * Primitive int, so a missing or null key cannot be told apart from 0.
     */
    @SerializedName("isdelegate_user")
    private int delegateUser;
    @SerializedName("email")
    private String email = "";
    @SerializedName("firstname")
    private String firstName = "";
    @SerializedName("id")
    private String id = "";
    @SerializedName("lastname")
    private String lastName = "";
    @SerializedName("password")
    private String password = "";
    @SerializedName("phone")
    private String phone = "";
    @SerializedName("status")
    private String status = "";
    @SerializedName("your_delegate_code")
    private String yourDelegateCode = "";

    public DelegateUser()
    {
    }

    /**
     * Only first name, last name, id and phone are exposed; the other fields are touched only by
     * Gson.
     */
    public final String getFirstName()
    {
        return this.firstName;
    }

    public final String getId()
    {
        return this.id;
    }

    public final String getLastName()
    {
        return this.lastName;
    }

    public final String getPhone()
    {
        return this.phone;
    }
}
