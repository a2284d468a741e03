/*
 * OkHttp interceptor that rebuilds each outgoing request with a version header and an
 * Authorizationheader header, then passes it down the chain. Both values are read from the shared
 * ObjectRef holders on every call, so later changes to their element show up on later requests.
 */
package app.ui.listeners;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public final Ref.ObjectRef<String> authProvider;
    public final Ref.ObjectRef<String> versionProvider;

    public HeaderInterceptor(Ref.ObjectRef<String> $versionProvider, Ref.ObjectRef<String> $authProvider) {
        this.versionProvider = $versionProvider;
        this.authProvider = $authProvider;
    }

    // Adds the app version and the auth token headers to every request.
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // String.valueOf turns a null version into the text "null" instead of failing.
        String version = String.valueOf(this.versionProvider.element);
        requestBuilder.addHeader("version", version);
        String strAuthToken = this.authProvider.element;
        // addHeader keeps any header of the same name already on the request, so such a request
        // would carry both values.
        requestBuilder.addHeader("Authorizationheader", strAuthToken);
        return chain.proceed(requestBuilder.build());
    }
}
