/*
 * An IOException that requires a message, so OkHttp interceptors and calls can throw it directly.
 */
package app.network.client;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkException extends IOException {
    public NetworkException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
