/*
 * Lets a presenter hand a failure message to the view for display.
 */
package app.landing.callback;

public interface ErrorCallback {
    void showError(String errorMsg);
}
