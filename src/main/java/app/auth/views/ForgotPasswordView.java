package app.auth.views;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The forgot-password screen as its dialogs see it: the "back to sign in" text and a message line.
 */
public interface ForgotPasswordView {
    AppCompatTextView getSignInTextView();

    void showMessage(String message);
}
