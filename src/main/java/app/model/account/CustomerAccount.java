/*
 * Holds a customer record read from JSON by Gson, each field bound to its key through
 * @SerializedName. Every field starts as an empty string, and only eight of them have getters; the
 * rest are read and written only by Gson.
 */
package app.model.account;

import com.google.gson.annotations.SerializedName;

public final class CustomerAccount
{
    /**
     * The annotation string, not the Java name, is the JSON key, so renaming a field keeps the
     * wire format while editing the annotation changes it.
     */
    @SerializedName("address1")
    private String address = "";
    @SerializedName("city")
    private String city = "";
    @SerializedName("countrycode")
    private String countryCode = "";
    @SerializedName("created_at")
    private String createdAt = "";
    @SerializedName("customer_membershipid")
    private String customerMembershipId = "";
    @SerializedName("delegate_code")
    private String delegateCode = "";
    @SerializedName("device_type")
    private String deviceType = "";
    @SerializedName("dob")
    private String dateOfBirth = "";
    @SerializedName("email")
    private String email = "";
    @SerializedName("father_name")
    private String fatherName = "";
    @SerializedName("firstname")
    private String firstName = "";
    @SerializedName("free_shipping_coupon_code")
    private String freeShippingCouponCode = "";
    /**
     * The coupon flags and status are plain strings, so callers compare their text rather than
     * booleans or numbers.
     */
    @SerializedName("free_shipping_coupon_code_is_scratched")
    private String freeShippingCouponScratched = "";
    @SerializedName("free_shipping_coupon_code_is_used")
    private String freeShippingCouponUsed = "";
    @SerializedName("free_shipping_coupon_code_status")
    private String freeShippingCouponStatus = "";
    @SerializedName("free_shipping_coupon_code_valid_upto")
    private String freeShippingCouponValidUpto = "";
    @SerializedName("gplusid")
    private String gplusId = "";
    @SerializedName("grand_father_name")
    private String grandFatherName = "";
    @SerializedName("id")
    private String id = "";
    @SerializedName("password")
    private String password = "";
    @SerializedName("phone")
    private String phone = "";
    @SerializedName("user_type")
    private String userType = "";

    /**
     * Gson instantiates through this constructor, so the initializers run first and any key
     * missing from the JSON leaves its field as ""; an explicit JSON null still overwrites it with
     * null.
     */
    public CustomerAccount()
    {
    }

    public final String getEmail()
    {
        return this.email;
    }

    public final String getFirstName()
    {
        return this.firstName;
    }

    public final String getFreeShippingCouponCode()
    {
        return this.freeShippingCouponCode;
    }

    public final String getFreeShippingCouponScratched()
    {
        return this.freeShippingCouponScratched;
    }

    public final String getFreeShippingCouponUsed()
    {
        return this.freeShippingCouponUsed;
    }

    public final String getFreeShippingCouponValidUpto()
    {
        return this.freeShippingCouponValidUpto;
    }

    public final String getId()
    {
        return this.id;
    }

    /**
     * Returns the password exactly as deserialized, with no transformation.
     */
    public final String getPassword()
    {
        return this.password;
    }
}
