/*
 * Holds a free shipping coupon read from JSON: its code, scratched and used flags, expiry and id,
 * all as strings. No constructor or setter assigns the fields, so they get values only through
 * Gson's reflective deserialization. equals, hashCode and toString then treat all five fields as
 * the object's value.
 */
package app.model.account;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FreeShippingCode {
    @SerializedName("free_shipping_coupon_code_is_scratched")
    
    private final String isScratched = null;
    @SerializedName("free_shipping_coupon_code_is_used")
    
    private final String isUsed = null;
    @SerializedName("free_shipping_coupon_code")
    
    private final String couponCode = null;
    @SerializedName("free_shipping_coupon_code_valid_upto")
    
    private final String validUpto = null;
    /**
     * id has no getter; it is reachable only through equals, hashCode and toString.
     */
    @SerializedName("id")
    
    private final String codeId = null;

    public final String getCouponCode() {
        return couponCode;
    }

    public final String getIsScratched() {
        return isScratched;
    }

    public final String getIsUsed() {
        return isUsed;
    }

    public final String getValidUpto() {
        return validUpto;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FreeShippingCode)) {
            return false;
        }
        FreeShippingCode freeshippingcode = (FreeShippingCode) o;
        // Null-aware comparison of every field in declaration order; two instances with all fields
        // null are equal.
        return Intrinsics.areEqual((Object) isScratched, (Object) freeshippingcode.isScratched) && Intrinsics.areEqual((Object) isUsed, (Object) freeshippingcode.isUsed) && Intrinsics.areEqual((Object) couponCode, (Object) freeshippingcode.couponCode) && Intrinsics.areEqual((Object) validUpto, (Object) freeshippingcode.validUpto) && Intrinsics.areEqual((Object) codeId, (Object) freeshippingcode.codeId);
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash in which null fields count as 0, matching equals. For example,
        // all fields null gives 0, and only codeId set to "a" gives 97, which is that string's
        // hash.
        int iHashCode = ((this.isScratched == null ? 0 : this.isScratched.hashCode()) * 31) + (this.isUsed == null ? 0 : this.isUsed.hashCode());
        return (((((iHashCode * 31) + (this.couponCode == null ? 0 : this.couponCode.hashCode())) * 31) + (this.validUpto == null ? 0 : this.validUpto.hashCode())) * 31) + (this.codeId == null ? 0 : this.codeId.hashCode());
    }

    @Override
    public String toString() {
        // Labels use the JSON-derived names rather than the field names, and null fields print as
        // null.
        return new StringBuilder(
            "Freeshippingcode(freeShippingCouponCodeIsScratched=").
            append(this.isScratched).
            append(", freeShippingCouponCodeIsUsed=").
            append(this.isUsed).
            append(", freeShippingCouponCode=").
            append(this.couponCode).
            append(", freeShippingCouponCodeValidUpto=").
            append(this.validUpto).
            append(", id=").append(this.codeId).
            append(')').toString();
    }
}
