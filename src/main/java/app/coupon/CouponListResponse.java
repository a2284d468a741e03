/*
 * Gson target for a coupon list reply; only data has a getter, and it stays null when the reply
 * has no data key.
 */
package app.coupon;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class CouponListResponse {

    @SerializedName("data")
    private ArrayList<CouponItem> data;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
    private String success;

    public final ArrayList<CouponItem> getData() {
        return this.data;
    }
}
