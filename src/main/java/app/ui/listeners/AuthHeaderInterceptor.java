/*
 * OkHttp interceptor that forwards each request with a version header and an Authorizationheader
 * header added. Both values come from shared Ref.ObjectRef holders that are read on every call, so
 * changing their element after construction affects later requests.
 */
package app.ui.listeners;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    /**
     * Holder for the version text; String.valueOf sends a null element as the text null.
     */
    public final Ref.ObjectRef<String> versionProvider;

    public final Ref.ObjectRef<String> authTokenProvider;

    public AuthHeaderInterceptor(Ref.ObjectRef<String> versionProvider, Ref.ObjectRef<String> authTokenProvider) {
        this.versionProvider = versionProvider;
        this.authTokenProvider = authTokenProvider;
    }

    // Rebuilds the request with the version and authorization headers added.
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Map tags = new LinkedHashMap();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        Map<Class<?>, Object> map = request.getTags$okhttp();
        // Tags are copied into a fresh map, so the rebuilt request does not share the original's
        // map.
        Map tags2 = map.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(map);
        Headers.Builder headersBuilder = request.headers().newBuilder();
        String version = String.valueOf(this.versionProvider.element);
        // add appends, so a request that already carries these headers ends up with both values.
        headersBuilder.add("version", version);
        String authToken = this.authTokenProvider.element;
        headersBuilder.add("Authorizationheader", authToken);
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        Headers headers = headersBuilder.build();
        Map immutableTags;
        if (tags2.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            // Non-empty tags are wrapped unmodifiable; empty ones become the shared empty map.
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags2));
        }
        return chain.proceed(new Request(url, method, headers, body, immutableTags));
    }
}
