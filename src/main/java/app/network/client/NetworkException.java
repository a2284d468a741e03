package app.network.client;

import java.io.IOException;

import r.s.c.Intrinsics;

/**
 * Extends IOException so interceptor methods, which declare only IOException, can throw it.
 */
public final class NetworkException extends IOException {
    public NetworkException(String message) {
        super(message);
        Intrinsics.f(message, "message");
    }
}
