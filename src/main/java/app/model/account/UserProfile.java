/*
 * Maps a user record from JSON: name, email, login details, membership data and free shipping
 * coupon fields. Every String field starts as an empty string and the two int fields start at 0,
 * so keys absent from the JSON leave those defaults instead of null. Getters expose only some of
 * the fields.
 */
package app.model.account;

import com.google.gson.annotations.SerializedName;

public final class UserProfile {

    @SerializedName("firstname")
    
    private String firstName = "";

    @SerializedName("lastname")

    private String lastName = "";

    @SerializedName("email")
    
    private String email = "";

    /**
     * Read as an int, so Gson fails on a non-numeric value here; this field has no getter.
     */
    @SerializedName("is_plus_user")

    private int isPlusUser;

    @SerializedName("grand_father_name")
    
    private String grandFatherName = "";

    @SerializedName("father_name")
    
    private String fatherName = "";

    @SerializedName("dob")
    
    private String dob = "";

    @SerializedName("city")
    
    private String city = "";

    /**
     * getPassword returns this value exactly as parsed.
     */
    @SerializedName("password")
    
    private String password = "";

    @SerializedName("facebook_id")
    
    private String facebookId = "";

    @SerializedName("device_type")
    
    private String deviceType = "";

    @SerializedName("created_at")
    
    private String createdAt = "";

    /**
     * Kept as a String here, while several other classes in this package map their id key to
     * Integer.
     */
    @SerializedName("id")
    
    private String userId = "";

    @SerializedName("customer_membershipid")
    
    private String customerMembershipId = "";

    /**
     * These keys match FreeShippingCode's JSON names, so the same coupon payload fills either
     * class; the _status key exists only here.
     */
    @SerializedName("free_shipping_coupon_code")
    
    private String freeShippingCouponCode = "";

    @SerializedName("free_shipping_coupon_code_status")
    
    private String freeShippingCouponCodeStatus = "";

    @SerializedName("free_shipping_coupon_code_is_used")
    
    private String freeShippingCouponCodeIsUsed = "";

    @SerializedName("free_shipping_coupon_code_is_scratched")
    
    private String freeShippingCouponCodeIsScratched = "";

    @SerializedName("free_shipping_coupon_code_valid_upto")
    
    private String freeShippingCouponCodeValidUpto = "";

    @SerializedName("admin_uid")

    private int adminUid;



    public final String getEmail() {
        return email;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getFreeShippingCouponCode() {
        return freeShippingCouponCode;
    }

    public final String getFreeShippingCouponCodeIsScratched() {
        return freeShippingCouponCodeIsScratched;
    }

    public final String getFreeShippingCouponCodeIsUsed() {
        return freeShippingCouponCodeIsUsed;
    }

    public final String getFreeShippingCouponCodeValidUpto() {
        return freeShippingCouponCodeValidUpto;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getPassword() {
        return password;
    }
}
