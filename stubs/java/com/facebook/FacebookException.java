// Stand-in for the Facebook SDK (facebook-core needs Facebook's servers): its error type.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
