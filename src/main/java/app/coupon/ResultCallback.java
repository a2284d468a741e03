/*
 * Callback that receives an outcome flag together with a string.
 */
package app.coupon;

public interface ResultCallback {
    void onResult(boolean z, String str);
}
