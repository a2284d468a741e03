/*
 * Single-method callback that hands one String result to whoever implements it.
 */
package app.dashboard.listeners;

public interface StringCallback {
    void onResult(String str);
}
