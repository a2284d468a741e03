package app.auth.ui;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Contract for a view that shows errors and exposes a summary string and a message text view.
 */
public interface AuthView {
    /**
     * Show an error message
     */
    void showError(String message);

    String getSummary();

    AppCompatTextView getMessageView();
}
