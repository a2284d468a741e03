/*
 * Three message callbacks; showFieldError and showWarning take their three strings in different
 * orders.
 */
package app.profile;

public interface AddressCallbacks {
    void showAlert(String msg, String field, int loginStatus);

    void showFieldError(String msg, String field, String title);

    void showWarning(String field, String title, String msg);
}
