package app.auth.views;

/**
 * The new-password screen as its dialogs see it: a message line.
 */
public interface ChangePasswordView {
    void showMessage(String message);
}
