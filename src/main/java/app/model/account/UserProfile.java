package app.model.account;

import m.h.c.d0.b;

/**
 * String fields start as empty strings and the two ints at 0, so the getters return "" rather than
 * null unless a null is written into a field. Only some fields have getters.
 */
public final class UserProfile {

    @b("firstname")
    
    private String firstName = "";

    @b("email")
    
    private String email = "";

    @b("is_plus_user")

    private int isPlusUser;

    @b("grand_father_name")
    
    private String grandFatherName = "";

    @b("father_name")
    
    private String fatherName = "";

    @b("dob")
    
    private String dob = "";

    @b("city")
    
    private String city = "";

    @b("password")
    
    private String password = "";

    @b("facebook_id")
    
    private String facebookId = "";

    @b("device_type")
    
    private String deviceType = "";

    @b("created_at")
    
    private String createdAt = "";

    /**
     * userId is a String here, while several other models keep their id as an Integer.
     */
    @b("id")
    
    private String userId = "";

    @b("customer_membershipid")
    
    private String customerMembershipId = "";

    @b("free_shipping_coupon_code")
    
    private String freeShippingCouponCode = "";

    @b("free_shipping_coupon_code_status")
    
    private String freeShippingCouponCodeStatus = "";

    @b("free_shipping_coupon_code_is_used")
    
    private String freeShippingCouponCodeIsUsed = "";

    @b("free_shipping_coupon_code_is_scratched")
    
    private String freeShippingCouponCodeIsScratched = "";

    @b("free_shipping_coupon_code_valid_upto")
    
    private String freeShippingCouponCodeValidUpto = "";

    @b("admin_uid")

    private int adminUid;



    public final String getEmail() {
        return email;
    }

    public final String getFirstName() {
        return firstName;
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
