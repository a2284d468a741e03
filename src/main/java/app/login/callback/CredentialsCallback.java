/*
 * A callback that receives login credentials together with an instrument ID and a forced-login
 * value.
 */
package app.login.callback;

public interface CredentialsCallback {
    void onCredentials(String email, String password,
                       String instrumentId,
                       Integer isForcedLogin);
}
