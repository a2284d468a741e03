package app.auth.views;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The code-verification screen as its dialogs see it: the "try again" text and a message line.
 */
public interface OtpView {
    AppCompatTextView getSignInTextView();

    void showMessage(String message);
}
