package app.network.client;

import android.content.Context;

import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.shop.ini.application.MyApplication;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import r.o.g_2;
import r.o.k_2;
import r.s.c.Intrinsics;

import u.c0;
import u.f0;
import u.g0;
import u.v_2;
import u.w_2;
import u.x;

/**
 * Attaches the app version and stored token to each request. Unlike the clients built in
 * ApiServiceFactory and RetrofitClient, it reads both per request, so a newly saved token applies
 * to the next call.
 */
public final class ContextHeaderInterceptor implements x {
    /**
     * The context argument is not kept; values are read through MyApplication.appContext.
     */
    public ContextHeaderInterceptor(Context context) {
        Intrinsics.f(context, "context");
    }

    @Override
    public g0 a(x.a chain) throws IOException {
        Intrinsics.f(chain, "chain");
        String version = AppUtils.helpers.getAppVersion(MyApplication.appContext);
        PreferenceUtility aspect = PreferenceUtility.NULL_INSTANCE;
        String authToken = PreferenceUtility.getInstance(MyApplication.appContext).getString2("", "");

        c0 request = chain.request();
        Intrinsics.g(request, "request");
        new LinkedHashMap<>();
        // Copy the original request parts so it can be rebuilt with extra headers
        w_2 url = request.b;
        String method = request.c_3;
        f0 body = request.e_3;
        Map tags;
        if (request.f_2.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.f_2;
            Intrinsics.f(requestTags, "<this>");
            tags = new LinkedHashMap<>(requestTags);
        }
        v_2.a headersBuilder = request.d_4.i();
        String str = version;
        Intrinsics.g("version", "name");
        Intrinsics.g(str, "value");
        headersBuilder.a("version", str);
        String str2 = authToken;
        Intrinsics.g("Authorizationheader", "name");
        Intrinsics.g(str2, "value");
        headersBuilder.a("Authorizationheader", str2);
        // A request without a URL cannot be rebuilt and fails here.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        v_2 headers = headersBuilder.c();
        byte[] emptyBytes = u.m0.c.a_4;
        Intrinsics.g(tags, "$this$toImmutableMap");
        Map immutableTags;
        // Non-empty tags are frozen over a fresh copy, so later edits cannot reach the sent
        // request.
        if (tags.isEmpty()) {
            g_2.l();
            immutableTags = k_2.f;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Intrinsics.b(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        return chain.a(new c0(url, method, headers, body, immutableTags));
    }
}
