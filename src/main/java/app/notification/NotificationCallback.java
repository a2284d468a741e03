/*
 * Result callback: onError gets one string, onSuccess gets two.
 */
package app.notification;

public interface NotificationCallback {
    void onError(String str);

    void onSuccess(String str, String str2);
}
